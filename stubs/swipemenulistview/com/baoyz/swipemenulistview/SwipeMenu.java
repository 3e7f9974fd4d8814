// Stand-in for the SwipeMenuListView library, which no registry here serves: only the members
// that the app calls. The items of one row's menu, in the order they were added.
package com.baoyz.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {

    final List<SwipeMenuItem> itens = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        itens.add(item);
    }
}
