package com.melrera.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melrera.R;
import com.melrera.utils.ItemListContribuicaoExtrato;

import java.util.ArrayList;

/**
 * Adapter for contribution statement rows. Each row shows reference, description, participant
 * value and sponsor value, with background and text colour taken from the item.
 */
public class AdapterExtratoContribuicao extends BaseAdapter {


    public LayoutInflater mInflater; //define o inflater do list view

    /**
     * Held by reference, not copied: the rows follow whatever the caller's list holds when they
     * are drawn.
     */
    public ArrayList<ItemListContribuicaoExtrato> itens; //source dos dados do list view


    //Construtor
    public AdapterExtratoContribuicao(Context context, ArrayList<ItemListContribuicaoExtrato> itens) {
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
    public ItemListContribuicaoExtrato getItem(int position) {
        //retorna um item (dentro da lista) dependendo da posição
        return itens.get(position);
    }

    /**
     * The position doubles as the row id, so ids shift whenever the list changes order.
     */
    @Override
    public long getItemId(int position) {
        //retorna a posição do item
        return position;
    }

    /**
     * A fresh row is inflated on every call and convertView is never reused. Only items with an id
     * above 4000 get the item's text colour. Ids of 4000 and below keep the layout's default
     * colour, which holds because no colour from an earlier row can carry over.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        //pega o item de acordo com a posição
        ItemListContribuicaoExtrato item = itens.get(position);
        //infla o layout para podermos pegar as views
        convertView = mInflater.inflate(R.layout.item_listview_contribuicao,null);
        //pega o id do item
        int IdContrib = item.getId();
        //Preenche os campos do item da listview de acordo com o item

        //Preenchendo o texview da data de contribuição com a referencia
        ((TextView) convertView.findViewById(R.id.textDtContrib)).setText(item.getReferencia());
        //Preenchendo o texview da descrição da contribuição
        ((TextView) convertView.findViewById(R.id.textDescContrib)).setText(item.getDescContribuicao());
        //Preenchendo o texview da contribuição do particpante
        ((TextView) convertView.findViewById(R.id.textContribPartic)).setText(item.getVlPartic());
        //Preenchendo o texview da contribuição do patrocinador
        ((TextView) convertView.findViewById(R.id.textContribPatroc)).setText(item.getVlEmpresa());
        //seta a cor do background do item da listview
        convertView.setBackgroundColor(item.getCor());
        //se o id do item for maior que 4000, aplica a cor de texto do item
        if (IdContrib > 4000) {
            //cor do texview da data de contribuição
            ((TextView) convertView.findViewById(R.id.textDtContrib)).setTextColor(item.getCorTexto());
            //cor do texview da descrição da contribuição
            ((TextView) convertView.findViewById(R.id.textDescContrib)).setTextColor(item.getCorTexto());
            //cor do texview da contribuição do particpante
            ((TextView) convertView.findViewById(R.id.textContribPartic)).setTextColor(item.getCorTexto());
            //cor do texview da contribuição do patrocinador
            ((TextView) convertView.findViewById(R.id.textContribPatroc)).setTextColor(item.getCorTexto());

        }


        return convertView;
    }
}
