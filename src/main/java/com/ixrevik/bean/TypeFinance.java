package com.ixrevik.bean;

import java.io.Serializable;

/**
 * 财务类型: an entry of TeamFinance's type list; nothing reads its fields.
 */
public class TypeFinance implements Serializable {
}
