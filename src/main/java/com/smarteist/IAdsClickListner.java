/*
 * Callback that receives the position of a tapped slider item.
 */
package com.smarteist;

public interface IAdsClickListner {
    public void itemClicked(int position);
}
