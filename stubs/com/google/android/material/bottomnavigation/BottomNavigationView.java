// Stand-in for Material's BottomNavigationView: one labelled item per entry of its "menu" resource; a changed selection asks the listener.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class BottomNavigationView extends LinearLayout {
    public final Menu menu;
    public b_2 listener;
    public int selectedId;

    public interface b_2 {
        boolean onNavigationItemSelected(MenuItem item);
    }

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        menu = new PopupMenu(context, this).getMenu();
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("menu".equals(attrs.getAttributeName(i))) {
                new android.view.MenuInflater(context).inflate(attrs.getAttributeResourceValue(i, 0), menu);
            }
        }
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            TextView view = new TextView(context);
            view.setId(item.getItemId());
            view.setText(item.getTitle());
            view.setGravity(Gravity.CENTER);
            view.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
            view.setOnClickListener(v -> setSelectedItemId(item.getItemId()));
            addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        if (menu.size() > 0) select(menu.getItem(0).getItemId());
    }

    public void setOnNavigationItemSelectedListener(b_2 listener) {
        this.listener = listener;
    }

    public void setItemIconTintList(ColorStateList tint) {
    }

    public void setSelectedItemId(int id) {
        MenuItem item = menu.findItem(id);
        if (item == null || id == selectedId) return;
        if (listener == null || listener.onNavigationItemSelected(item)) select(id);
    }

    public void select(int id) {
        selectedId = id;
        for (int i = 0; i < getChildCount(); i++) {
            boolean selected = getChildAt(i).getId() == id;
            getChildAt(i).setSelected(selected);
            getChildAt(i).setBackgroundColor(selected ? 0xFFBBDEFB : 0);
        }
    }
}
