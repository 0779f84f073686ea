/*
 * Drawer menu tap handler: closes every drawer on the main activity, then opens CategoryActivity
 * with the tapped list position as the int extra "i".
 */
package zw.co.mobility.zimbr;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MenuItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    MenuItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long l) {
        // Drawers close before the new activity starts, so the drawer is shut on return.
        this.activity.drawerLayout.closeDrawers();
        Intent intent = new Intent(this.activity, CategoryActivity.class);
        intent.putExtra("i", i);
        this.activity.startActivity(intent);
    }
}
