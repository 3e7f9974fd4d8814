// Stand-in for the SwipeMenuListView library, which no registry here serves: only the members
// that the app calls. One button of a row's menu.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class SwipeMenuItem {

    Drawable fundo;
    int largura;
    String titulo;
    int tamanhoTitulo;
    int corTitulo;

    public SwipeMenuItem(Context context) {
    }

    public void setBackground(Drawable background) {
        fundo = background;
    }

    /** Width in pixels. */
    public void setWidth(int width) {
        largura = width;
    }

    public void setTitle(String title) {
        titulo = title;
    }

    /** Text size in sp. */
    public void setTitleSize(int size) {
        tamanhoTitulo = size;
    }

    public void setTitleColor(int color) {
        corTitulo = color;
    }
}
