// Stand-in for the SwipeMenuListView library, which no registry here serves: only the members
// that the app calls. A ListView whose rows, swiped to the left, show a menu built by the
// SwipeMenuCreator beside the row; a tap on a menu item goes to the OnMenuItemClickListener, and
// the menu closes when that returns false.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator criador;
    private OnMenuItemClickListener ouvinte;
    private int posicaoAberta = INVALID_POSITION;
    private int posicaoToque = INVALID_POSITION;
    private float xInicial;
    private float yInicial;
    private final int limiar;

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        limiar = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        criador = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        ouvinte = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new Linhas(adapter));
    }

    /**
     * Opens a row's menu only when the finger lifts after moving left by more than the touch slop
     * and more than it moved vertically, and the menu simply appears with nothing following the
     * finger, unlike the library, whose row slides with the finger and animates its menu open or
     * closed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                xInicial = ev.getX();
                yInicial = ev.getY();
                posicaoToque = pointToPosition((int) xInicial, (int) yInicial);
                break;
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - xInicial;
                if (posicaoToque != INVALID_POSITION && -dx > limiar && -dx > Math.abs(ev.getY() - yInicial)) {
                    MotionEvent cancela = MotionEvent.obtain(ev);
                    cancela.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancela);
                    cancela.recycle();
                    abre(posicaoToque);
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void abre(int posicao) {
        posicaoAberta = posicao;
        ((Linhas) getAdapter()).notifyDataSetChanged();
    }

    /** Wraps each row of the app's adapter with its menu, shown while that row is open. */
    private class Linhas extends android.widget.BaseAdapter {

        private final ListAdapter original;

        Linhas(ListAdapter original) {
            this.original = original;
            original.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getCount() {
            return original.getCount();
        }

        @Override
        public Object getItem(int position) {
            return original.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return original.getItemId(position);
        }

        /**
         * Builds a new row on every call and always passes null as convertView to the app's
         * adapter, unlike the library, which reuses recycled row views and hands their content
         * view back to the adapter.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            FrameLayout linha = new FrameLayout(getContext());
            linha.addView(original.getView(position, null, linha),
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (position != posicaoAberta || criador == null) {
                return linha;
            }
            // The open menu covers the right end of the row.
            LinearLayout botoes = new LinearLayout(getContext());
            linha.addView(botoes, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
            final SwipeMenu menu = new SwipeMenu();
            criador.create(menu);
            for (int i = 0; i < menu.itens.size(); i++) {
                SwipeMenuItem item = menu.itens.get(i);
                TextView botao = new TextView(getContext());
                botao.setText(item.titulo);
                botao.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.tamanhoTitulo);
                botao.setTextColor(item.corTitulo);
                botao.setBackground(item.fundo);
                botao.setGravity(Gravity.CENTER);
                final int indice = i;
                botao.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ouvinte != null && ouvinte.onMenuItemClick(position, menu, indice)) {
                            return;
                        }
                        posicaoAberta = INVALID_POSITION;
                        notifyDataSetChanged();
                    }
                });
                botoes.addView(botao, new LinearLayout.LayoutParams(item.largura, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            return linha;
        }
    }
}
