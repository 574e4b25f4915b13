/*
 * A single-method callback that passes an int position to the code that implements it.
 */
package com.belsalin.phoneeducition.adapter.classprogress;

public interface SetOnFlagClickListener {
    public void OnFlagClickListener(int position);
}
