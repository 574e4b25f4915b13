package com.belsalin.phoneeducition.bean;

/**
 * One FAQ post (get-posts). No member is read yet.
 */
public class CommonProblemDetailsBean {
}
