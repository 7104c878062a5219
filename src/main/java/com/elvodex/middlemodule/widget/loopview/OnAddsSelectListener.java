/*
 * Callback that receives the chosen province, city and county as AddressBean values.
 */
package com.elvodex.middlemodule.widget.loopview;

import com.elvodex.middlemodule.bean.AddressBean;

public interface OnAddsSelectListener {

    void onItemSelected(AddressBean province,AddressBean city,AddressBean county);
}
