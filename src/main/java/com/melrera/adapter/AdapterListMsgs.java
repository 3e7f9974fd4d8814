package com.melrera.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrera.R;
import com.melrera.utils.ItemListViewMsg;

import java.util.ArrayList;

/**
 * Adapter for the message list. Each row shows date, subject, an icon resource and the
 * notification id.
 */
public class AdapterListMsgs extends BaseAdapter {


    public LayoutInflater mInflater; //define o inflater do list view

    /**
     * Held by reference: the adapter shows whatever the caller's list holds when getView runs.
     */
    public ArrayList<ItemListViewMsg> itens; //source dos dados do list view

    //Construtor
    public AdapterListMsgs(Context context, ArrayList<ItemListViewMsg> itens) {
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
    public ItemListViewMsg getItem(int position) {
        //retorna um item (dentro da lista) dependendo da posição
        return itens.get(position);
    }

    @Override
    public long getItemId(int position) {
        //retorna a posição do item
        return position;
    }

    /**
     * A new row is inflated on every call; convertView is not reused.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        //pega o item de acordo com a posição
        ItemListViewMsg item = itens.get(position);
        //infla o layout para podermos pegar as views
        convertView = mInflater.inflate(R.layout.item_listview_msgs,null);

        //atribui os valores que queremos colocar no listview
        //preenche o data da mensagem
        ((TextView) convertView.findViewById(R.id.textDtMsg)).setText(item.getDataMensagem());
        //preenche o texto
        ((TextView) convertView.findViewById(R.id.text)).setText(item.getAssunto());
        //seta o icone
        ((ImageView) convertView.findViewById(R.id.imagemview)).setImageResource(item.getIconeCarta());
        //preenche o ID da mensagem
        ((TextView) convertView.findViewById(R.id.textIdMsg)).setText(item.getIdNotificacao());
        return convertView;
    }
}
