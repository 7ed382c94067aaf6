/*
 * Receives a request's result as a code string, a message and a typed value.
 */
package com.dortavio.prinerix.trans;

public interface IResponse<T> {
    void onResponse(String code, String msg, T t);
}
