package com.melrera.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melrera.R;
import com.melrera.utils.ItemListLancamentoPagamento;

import java.util.ArrayList;

/**
 * Adapter for payment entries; each row shows only the entry's description and value.
 */
public class AdapterLancamentoPagamento extends BaseAdapter {


    public LayoutInflater mInflater; //define o inflater do list view

    /**
     * This is the same list object the caller passed in, so count and rows follow its current
     * contents.
     */
    public ArrayList<ItemListLancamentoPagamento> itens; //source dos dados do list view


    //Construtor
    public AdapterLancamentoPagamento(Context context, ArrayList<ItemListLancamentoPagamento> itens) {
        //Itens que preencheram o listview
        this.itens = itens;
        //objeto que irá fazer a inflater (poder de transformar o xml em objetos)
        mInflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        //retorna a quantidade de itens
        return itens.size();
    }

    @Override
    public ItemListLancamentoPagamento getItem(int position) {
        //retorna um item (dentro da lista) dependendo da posição
        return itens.get(position);
    }

    /**
     * The row id is just the position.
     */
    @Override
    public long getItemId(int position) {
        //retorna a posição do item
        return position;
    }

    /**
     * A new row is inflated on every call and convertView is ignored, so each row starts from the
     * layout's defaults.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        //pega o item de acordo com a posição
        ItemListLancamentoPagamento item = itens.get(position);
        //infla o layout para podermos pegar as views
        convertView = mInflater.inflate(R.layout.layout_lancamento_pagamento,null);
        //Preenchendo o texview da descrição do pagamento
        ((TextView) convertView.findViewById(R.id.txtDescLancamento)).setText(item.getDescLancamento());
        //Preenchendo o texview do valor
        ((TextView) convertView.findViewById(R.id.txtValorLanc)).setText(item.getValorLancamento());


        return convertView;
    }
}
