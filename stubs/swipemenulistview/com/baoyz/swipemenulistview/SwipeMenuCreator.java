// Stand-in for the SwipeMenuListView library, which no registry here serves: only the members
// that the app calls. Builds the menu of a row when that row is swiped open.
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {

    void create(SwipeMenu menu);
}
