/*
 * Shows the signed-in participant's notifications in a swipeable list. Tapping one marks it read
 * and opens it, and swiping one deletes it. onCreateView reads the person id from session
 * preferences, fetches the list in the background and fills the shared adapter field when the
 * result arrives. The tap and swipe handlers both read items from that adapter, so neither can act
 * before the load has finished. Each action sends the notification id to a web-service path. On a
 * "True" reply it starts MainActivity with an "Avancar" extra that picks the next screen: the
 * detail view or a fresh copy of this list.
 */
package com.melrera.fragments;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.melrera.DAL.DAL_AlteraLeituraNotificacao;
import com.melrera.DAL.DAL_ExcluiNotificacao;
import com.melrera.DAL.DAL_Notificacoes;
import com.melrera.DTO.DTO_Msg;
import com.melrera.MainActivity;
import com.melrera.R;
import com.melrera.adapter.AdapterListMsgs;
import com.melrera.utils.ItemListViewMsg;

import java.util.ArrayList;

public class FragmentoNotificacoes extends Fragment implements AdapterView.OnItemClickListener {

    View minhaView;
    /**
     * Null until the load task finishes. It is set only in onPostExecute on the main thread, and
     * the tap and swipe handlers read it by list position.
     */
    private AdapterListMsgs adapterListViewMsg;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        minhaView = inflater.inflate(R.layout.layout_list_msg_swipe, container, false);
        final SwipeMenuListView listView = (SwipeMenuListView) minhaView.findViewById(R.id.listView);
        final SharedPreferences prefIdPessoa = getActivity().getSharedPreferences("SessaoIdPessoa", Context.MODE_PRIVATE);
        // Read from the preferences file and key both named SessaoIdPessoa. With no stored session
        // the id is empty and the path becomes "/RetornaNotificacoesPartic/".
        String IdPessoa = prefIdPessoa.getString("SessaoIdPessoa", "");

        String urlWs = "";
        String methodName = "";

        try {
            urlWs = "/RetornaNotificacoesPartic/" + IdPessoa;
            // The path and this name go to the task as its two execute arguments, in that order.
            methodName = "RetornaNotificacoesParticResult";
            // The list is built when the task finishes. If it fails, the user is told and the
            // screen shows no messages.
            new DAL_Notificacoes() {
                @Override
                protected void onPostExecute(ArrayList<DTO_Msg> listaMsgs) {
                    // The reply can arrive after the user has left. Without this check
                    // getActivity() would be null for the toast and for the adapter below.
                    if (!isAdded()) {
                        return;
                    }
                    if (listaMsgs == null) {
                        Toast.makeText(getActivity(), "Não foi possível carregar as mensagens.", Toast.LENGTH_LONG).show();
                        return;
                    }

                    ArrayList<ItemListViewMsg> itens = new ArrayList<ItemListViewMsg>();
                    // Only "N" counts as unread and gets the closed-envelope icon; any other flag
                    // value, or none, shows the open envelope.
                    for (DTO_Msg i : listaMsgs) {
                        if ("N".equals(i.getIcLido())) {
                            itens.add(new ItemListViewMsg(i.getNmTitNotificacao(), R.drawable.cartafechada,
                                    i.getNmNotificacao(), i.getDtNotificacao(), i.getIdNotificacao()));
                        } else {
                            itens.add(new ItemListViewMsg(i.getNmTitNotificacao(), R.drawable.cartaabaerta,
                                    i.getNmNotificacao(), i.getDtNotificacao(), i.getIdNotificacao()));

                        }


                    }
                    // Positions that the handlers receive index into this itens list, which keeps
                    // the server's order. A new load replaces the adapter as a whole.
                    adapterListViewMsg = new AdapterListMsgs(getActivity().getApplication(), itens);
                    listView.setAdapter(adapterListViewMsg);
                }
            }.execute(urlWs, methodName);
            // The item listener is registered right after the task starts and before the call
            // below can throw into the catch, so taps keep working.
            listView.setOnItemClickListener(this);
            listView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        } catch (Exception e) {
            // A failure here, such as the list refusing setOnClickListener as every AdapterView
            // does, is swallowed, and the fragment still returns its view.
            e.getMessage();
        }

        // The same one-item menu is built for every row, so the only button has index 0.
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem openItem = new SwipeMenuItem(
                        getActivity().getApplication());
                // set item background
                openItem.setBackground(new ColorDrawable(Color.rgb(0xE4, 0x1E,
                        0x2B)));
                // set item width
                openItem.setWidth(300);
                // set item title
                openItem.setTitle("Delete");
                // set item title fontsize
                openItem.setTitleSize(18);
                // set item title font color
                openItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(openItem);
            }

        };
        // set creator
        listView.setMenuCreator(creator);
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Index 0 is the red Delete button. Any other index falls through to return false.
                switch (index) {
                    case 0:
                        String urlWs = "";
                        String methodName = "";
                        ItemListViewMsg msgLida = adapterListViewMsg.getItem(position);
                        // Ids can arrive as decimal text, so "15.0" becomes "15" for the path. The
                        // trimmed id is written back into the item, so a later action on the same
                        // row finds it already trimmed.
                        if (msgLida.IdNotificacao.endsWith(".0")) {
                            msgLida.IdNotificacao = msgLida.IdNotificacao.substring(0, msgLida.IdNotificacao.length() - 2);
                        }
                        urlWs = "/DeletaNotificacao/" + msgLida.IdNotificacao;
                        methodName = "DeletaNotificacaoResult";
                        new DAL_ExcluiNotificacao() {
                            @Override
                            protected void onPostExecute(DTO_Msg validaExclusao) {
                                if (!isAdded()) {
                                    return;
                                }
                                if (validaExclusao == null) {
                                    Toast.makeText(getActivity(), "Não foi possível excluir a mensagem.", Toast.LENGTH_LONG).show();
                                    return;
                                }

                                if (validaExclusao.getValida().equals("True")) {
                                    // On success the whole screen is relaunched to reload the list
                                    // from the server, rather than the row being removed locally.
                                    // Any reply other than exactly "True" leaves the list as it
                                    // is.
                                    AtualizaTelaListaMsg();
                                }
                            }
                        }.execute(urlWs, methodName);
                        break;
                }
                // false : close the menu; true : not close the menu
                return false;
            }
        });


        return minhaView;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String urlWs = "";
        String methodName = "";
        // Final so the callback below can still read the tapped item after the request returns.
        final ItemListViewMsg msgLida = adapterListViewMsg.getItem(position);
        // Same trim as in the delete handler: "8.0" becomes "8", while an id such as "8.5" is left
        // unchanged.
        if (msgLida.IdNotificacao.endsWith(".0")) {
            msgLida.IdNotificacao = msgLida.IdNotificacao.substring(0, msgLida.IdNotificacao.length() - 2);
        }
        urlWs = "/AtualizaLeituraNotificacao/" + msgLida.IdNotificacao;
        methodName = "AtualizaLeituraNotificacaoResult";
        new DAL_AlteraLeituraNotificacao() {
            @Override
            protected void onPostExecute(DTO_Msg validaLeitura) {
                if (!isAdded()) {
                    return;
                }
                if (validaLeitura == null) {
                    Toast.makeText(getActivity(), "Não foi possível abrir a mensagem.", Toast.LENGTH_LONG).show();
                    return;
                }

                // The detail screen opens only after the server confirms the read mark with
                // "True". On any other answer the tap does nothing visible.
                if(validaLeitura.getValida().equals("True")){
                    ChamaTelaDetalhesNotificacao(msgLida.getDataMensagem(), msgLida.getAssunto(), msgLida.getMensagem());
                }
            }
        }.execute(urlWs, methodName);
    }

    /**
     * Sends the date, title and text to MainActivity under fixed extra keys, with Avancar set to
     * TelaDetalheNotificacao. Whatever reads the intent must use these exact key names.
     */
    public void ChamaTelaDetalhesNotificacao(String dataNotificacao, String tituloNotificacao, String conteudoNotificacao) {
        Intent it = new Intent(getActivity(), MainActivity.class);
        Bundle params = new Bundle();
        params.putString("vDtNotificacao", dataNotificacao);
        params.putString("nmTituloNotificacao", tituloNotificacao);
        params.putString("nmConteudoNotificacao", conteudoNotificacao);
        params.putString("Avancar", "TelaDetalheNotificacao");
        it.putExtras(params);
        startActivity(it);
    }

    /**
     * Restarts MainActivity with only the Avancar extra, set to TelaNotificacoes. This is how a
     * successful delete refreshes the list.
     */
    public void AtualizaTelaListaMsg() {
        Intent it = new Intent(getActivity(), MainActivity.class);
        Bundle params = new Bundle();
        params.putString("Avancar", "TelaNotificacoes");
        it.putExtras(params);
        startActivity(it);
    }
}
