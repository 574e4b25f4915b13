/*
 * Response wrapper: server code and message plus a typed data payload.
 */
package com.belsalin.phoneeducition.base;

import java.io.Serializable;

public class BaseModel<T> implements IModel,Serializable {
    public String code;
    public String message;

    public T data;
}
