/*
 * Shows a payment notice for the session's person, plan, period and payroll type: a set of header
 * fields plus a numbered list of entries. onCreateView reads four session values, each from the
 * preferences file named after its key, and builds the request path from them. It then starts one
 * background request. Every view is filled only in that request's onPostExecute, after it checks
 * that the fragment is still attached and that the reply is not null.
 */
package com.melrera.fragments;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.melrera.DAL.DAL_AvisoPagamento;
import com.melrera.DTO.DTO_AvisoPagamento;
import com.melrera.DTO.DTO_Lancamento;
import com.melrera.R;
import com.melrera.adapter.AdapterLancamentoPagamento;
import com.melrera.utils.ItemListLancamentoPagamento;

import java.util.ArrayList;

public class FragmentoRelatorioAvisoDePagamento extends Fragment {

    View minhaView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {
        minhaView = inflater.inflate(R.layout.layout_relatorio_aviso_pagamento, container, false);

        final ListView listview = (ListView) minhaView.findViewById(R.id.listViewLancamento);

        // Two files are opened through getActivity() and two through getContext(). While the
        // fragment is attached both return the hosting activity, so all four read the app's own
        // private preferences.
        final SharedPreferences prefIdPessoa = getActivity().getSharedPreferences("SessaoIdPessoa", Context.MODE_PRIVATE);
        final SharedPreferences prefIdPlano = getActivity().getSharedPreferences("SessaoIdPlano", Context.MODE_PRIVATE);
        final SharedPreferences prefTpFolha = getContext().getSharedPreferences("SessaoTpFolha", Context.MODE_PRIVATE);
        final SharedPreferences prefPeriodo = getContext().getSharedPreferences("SessaoPeriodo", Context.MODE_PRIVATE);

        String IdPessoa = prefIdPessoa.getString("SessaoIdPessoa", "");
        String IdPlano = prefIdPlano.getString("SessaoIdPlano", "");
        String TpFolha = prefTpFolha.getString("SessaoTpFolha", "");
        String Periodo = prefPeriodo.getString("SessaoPeriodo", "");

        // The segments go person, plan, period, payroll type. With person 7, plan 3, period "A"
        // and type "1" the path is "/AvisoPagamento/7/3/A/1". A missing value leaves an empty
        // segment, as in "/AvisoPagamento/7/3//1".
        String urlWs = "/AvisoPagamento/" + IdPessoa + "/" + IdPlano + "/" + Periodo + "/" + TpFolha;
        String methodName = "RetornaDadosPagamentoResult";

        // The fields are filled when the request ends. If it fails, the user is told and they stay
        // empty.
        new DAL_AvisoPagamento() {
            @Override
            protected void onPostExecute(DTO_AvisoPagamento dadosRetornados) {
                if (!isAdded()) {
                    return;
                }
                if (dadosRetornados == null) {
                    Toast.makeText(getActivity(), "Não foi possível carregar o aviso de pagamento.", Toast.LENGTH_LONG).show();
                    return;
                }

                // Each lookup searches minhaView, the layout inflated above. The variable txt is
                // reused for each field in turn.
                TextView txt = (TextView) minhaView.findViewById(R.id.txtDescTpFolha);
                txt.setText(dadosRetornados.DescTipoFolha);

                txt = (TextView) minhaView.findViewById(R.id.txtDescPeriodo);
                txt.setText(dadosRetornados.DtPagamento);

                txt = (TextView) minhaView.findViewById(R.id.txtDescNome);
                txt.setText(dadosRetornados.Nome);

                txt = (TextView) minhaView.findViewById(R.id.txtDescPlano);
                txt.setText(dadosRetornados.Plano);

                txt = (TextView) minhaView.findViewById(R.id.txtDescBeneficio);
                txt.setText(dadosRetornados.DescBeneficio);

                txt = (TextView) minhaView.findViewById(R.id.txtDescTpRenda);
                txt.setText(dadosRetornados.DescTipoRenda);

                txt = (TextView) minhaView.findViewById(R.id.txtDescLiquido);
                // The net amount and next-payment fields come from nested objects in the reply,
                // and each object supplies a description and a value.
                txt.setText(dadosRetornados.ObjSldLiquido.DescLiquido);

                txt = (TextView) minhaView.findViewById(R.id.txtDescValorLiquido);
                txt.setText(dadosRetornados.ObjSldLiquido.VlLiquido);

                txt = (TextView) minhaView.findViewById(R.id.txtDescProxPg);
                txt.setText(dadosRetornados.ObjProximoPgto.DescProximoPgto);

                txt = (TextView) minhaView.findViewById(R.id.txtDescDtPg);
                txt.setText(dadosRetornados.ObjProximoPgto.DtProximoPgto);

                ItemListLancamentoPagamento itemLancamento = new ItemListLancamentoPagamento();
                ArrayList<ItemListLancamentoPagamento> itemsLancamento = new ArrayList<>();
                // Numbering starts at 1 because the counter goes up before each add. The first
                // entry gets 1 and the third gets 3, in the server's order.
                int i=0;

                for(DTO_Lancamento lancamento: dadosRetornados.ObjListaLancamento){
                    i++;
                    itemsLancamento.add(new ItemListLancamentoPagamento(i, lancamento.DescLancamento, lancamento.ValorLancamento));
                }

                // Built with the application context and attached to the list that was captured as
                // final before the request started.
                AdapterLancamentoPagamento mAdapter = new AdapterLancamentoPagamento(
                        getActivity().getApplication(), itemsLancamento);
                listview.setAdapter(mAdapter);
            }
        }.execute(urlWs, methodName);

        return minhaView;
    }
}
