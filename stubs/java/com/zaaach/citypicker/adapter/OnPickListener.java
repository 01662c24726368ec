// Stand-in for CityPicker's OnPickListener (not served by Maven Central here).
package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

public interface OnPickListener {
    /** A city was tapped; position is its row in the picker (the located city first, if shown). */
    void onPick(int position, City data);

    /** The picker was closed without a pick. */
    void onCancel();

    /** A new location is asked for (this stand-in offers no relocate action, so never called). */
    void onLocate();
}
