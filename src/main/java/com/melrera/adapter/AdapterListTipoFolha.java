package com.melrera.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Any element type fits. Each row shows the element's toString().
 */
public class AdapterListTipoFolha<T> extends ArrayAdapter<T> {

    private Context context;
    private List<T> values;

    /**
     * The resource id only reaches ArrayAdapter; getView and getDropDownView below build their
     * rows in code.
     */
    public AdapterListTipoFolha(Context context, int textViewResourceId, List<T> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        this.values = objects;
    }

    public int getCount(){
        return values.size();
    }

    public T getItem(int position){
        return values.get(position);
    }

    public long getItemId(int position){
        return position;
    }

    /**
     * Indexing the toArray copy gives the same element as values.get(position). Elements must be
     * non-null or toString() throws. A new black TextView is built on every call.
     */
    public View getView(int position, View convertView, ViewGroup parent) {

        // Objeto de layout para exibir a linha do Spinner
        TextView textView = new TextView(this.context);

        // Prepara a cor do texto
        textView.setTextColor(Color.BLACK);

        // Prepara o texto que será exibido pelo Spinner
        textView.setText(this.values.toArray(new Object[this.values.size()])[position].toString());

        // Retorna o layout montado
        return textView;
    }


    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        // Objeto de layout para exibir a linha do Spinner
        TextView textView = new TextView(this.context);

        // Prepara a cor do texto
        textView.setTextColor(Color.BLACK);

        // Prepara o texto que será exibido pelo Spinner
        textView.setText(this.values.toArray(new Object[this.values.size()])[position].toString());

        // Retorna o layout montado
        return textView;
    }
}
