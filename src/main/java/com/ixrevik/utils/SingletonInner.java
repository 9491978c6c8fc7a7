/*
 * Lazily built singleton: the nested holder class is initialised, and the instance created, only
 * on the first getInstance call.
 */
package com.ixrevik.utils;

public class SingletonInner {
    private SingletonInner(){}
    private static class SingletonHolder{
        private static SingletonInner instance=new SingletonInner();
    }
    public static SingletonInner getInstance(){
        return SingletonHolder.instance;
    }

    public void method(){
        System.out.println("SingletonInner");
    }

}
