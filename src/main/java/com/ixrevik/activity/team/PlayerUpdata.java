/*
 * Empty serializable type with no fields or methods of its own.
 */
package com.ixrevik.activity.team;

import java.io.Serializable;

public class PlayerUpdata implements Serializable {
}
