package com.belsalin.phoneeducition.bean;

/**
 * Store information (orginfo). No member is read yet.
 */
public class MyStoreBean {
}
