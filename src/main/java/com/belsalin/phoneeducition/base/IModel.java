/*
 * Marker interface with no members; BaseModel implements it.
 */
package com.belsalin.phoneeducition.base;

public interface IModel {
}
