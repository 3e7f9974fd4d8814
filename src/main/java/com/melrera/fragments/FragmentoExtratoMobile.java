/*
 * Loads a person's contribution statement for one plan from the web service and shows it as a
 * single list. The callback flattens four lists from the result into ItemListContribuicaoExtrato
 * rows. Contributions are numbered from 1 with alternating colours, followed by yield, balance and
 * total rows numbered from 4002 with a white line and dark grey font. The rows go to
 * AdapterExtratoContribuicao, and the previous balance label and value fill two text views outside
 * the list.
 */
package com.melrera.fragments;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.melrera.DAL.DAL_ExtratoContribuicao;
import com.melrera.DTO.DTO_Contribuicao;
import com.melrera.DTO.DTO_ExtratoContribuicao;
import com.melrera.DTO.DTO_RentabilidadePartic;
import com.melrera.DTO.DTO_Saldo;
import com.melrera.DTO.DTO_TotalPartic;
import com.melrera.R;
import com.melrera.adapter.AdapterExtratoContribuicao;
import com.melrera.utils.ItemListContribuicaoExtrato;

import java.util.ArrayList;

public class FragmentoExtratoMobile extends Fragment
{
    View minhaView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        minhaView = inflater.inflate(R.layout.layout_extrato_mobile, container, false);

        // Declared final because the anonymous callback below captures it.
        final ListView listViewCnt = (ListView) minhaView.findViewById(R.id.listView);

        final SharedPreferences minhaSessaoIdPessoa = getActivity().getSharedPreferences("SessaoIdPessoa", Context.MODE_PRIVATE);
        final SharedPreferences minhaSessaoIdPlano = getActivity().getSharedPreferences("SessaoIdPlano", Context.MODE_PRIVATE);

        String serviceName;
        String idPessoa = minhaSessaoIdPessoa.getString("SessaoIdPessoa", "");
        String IdPlano = minhaSessaoIdPlano.getString("SessaoIdPlano", "");

        // Execute a operacao assincrona com o webservice
        serviceName = "/Extrato/" + idPessoa + "/" + IdPlano;
        String nodeName = "RetornaExtratoResult";

        // The rows are shown when the result arrives. On failure the user is told and the list
        // stays empty.
        new DAL_ExtratoContribuicao()
        {
            @Override
            protected void onPostExecute(DTO_ExtratoContribuicao obj)
            {
                // The callback resolves colours through getContext(), which is null once the
                // fragment is detached, so it stops here in that case.
                if (!isAdded())
                {
                    return;
                }
                if (obj == null)
                {
                    Toast.makeText(getActivity(), "Não foi possível carregar o extrato.", Toast.LENGTH_LONG).show();
                    return;
                }

                // Carregue a lista de itens disponiveis
                ArrayList<DTO_Contribuicao> listaContribuicoes = obj.getObjListaContribuicoes();
                ArrayList<DTO_RentabilidadePartic> listaRentabilidade = obj.getObjRentabilidadePartic();
                ArrayList<DTO_Saldo> listaSaldos = obj.getObjListaSaldos();
                ArrayList<DTO_TotalPartic> listaTotais = obj.getObjTotalPartic();

                ArrayList<ItemListContribuicaoExtrato> listaItens = new ArrayList<ItemListContribuicaoExtrato>();

                // count numbers the contribution rows. The first item finds count at 0, skips the
                // first check and is set to 1 by the second. Each later item is incremented by the
                // first check only, giving 1, 2, 3 and so on. Swapping the two checks would number
                // the first row 2.
                int count = 0;
                int colorEscuro = 0;
                int colorClaro = 0;
                int cntCorLinha = 0;

                String Referencia = "";
                String nomeItem = "";

                for (DTO_Contribuicao objItem :  listaContribuicoes)
                {
                    // Grave as informacoes capturadas
                    if (count > 0) { count++; }
                    if (count == 0) { count = 1; }

                    colorEscuro = ContextCompat.getColor(getContext(), R.color.CinzaTituloListView);
                    colorClaro = ContextCompat.getColor(getContext(), R.color.Cinza);

                    // Row 1 gets CinzaTituloListView, even rows get Branco and odd rows from 3 on
                    // get Cinza. For four contributions that is dark, white, grey, white.
                    if (count == 1)
                        cntCorLinha = colorEscuro;
                    else
                    {
                        if (count % 2 == 0)
                            cntCorLinha = ContextCompat.getColor(getContext(), R.color.Branco);
                        else
                            cntCorLinha = colorClaro;
                    }

                    Referencia = objItem.Referencia;
                    nomeItem = objItem.DescContribuicao;

                    // Contribution rows pass their row colour as the sixth argument and 0 as the
                    // seventh, while the later sections pass a font colour and a line colour in
                    // those places.
                    listaItens.add(new ItemListContribuicaoExtrato(count, Referencia, nomeItem, objItem.VlPartic, objItem.VlEmpresa, cntCorLinha, 0));
                }

                int iColorLinha = 0;
                // cntLinha starts above 4000, so every later row increments it before use. The
                // count continues across the yield, balance and total loops, so two yields and one
                // balance become 4002, 4003 and 4004.
                int cntLinha = 4001;
                int iColorFonte = ContextCompat.getColor(getContext(), R.color.CinzaEscuro);

                // Referencia is reset once here and never reassigned below, so every row after the
                // contributions carries an empty reference.
                Referencia = "";
                nomeItem = "";

                for (DTO_RentabilidadePartic objItem : listaRentabilidade)
                {
                    // Grave as informacoes capturadas
                    if (cntLinha > 4000) { cntLinha++; }

                    iColorLinha = ContextCompat.getColor(getContext(), R.color.Branco);
                    iColorFonte = ContextCompat.getColor(getContext(), R.color.CinzaEscuro);

                    nomeItem = objItem.DescRentabilidade;

                    // Yield, balance and total rows fill only the first value and pass "" for the
                    // second.
                    listaItens.add(new ItemListContribuicaoExtrato(cntLinha, Referencia, nomeItem, objItem.VlRentabilidade, "", iColorFonte, iColorLinha));
                }

                for (DTO_Saldo objItem : listaSaldos)
                {
                    // Grave as informacoes capturadas
                    if (cntLinha > 4000) { cntLinha++; }

                    iColorLinha = ContextCompat.getColor(getContext(), R.color.Branco);
                    iColorFonte = ContextCompat.getColor(getContext(), R.color.CinzaEscuro);

                    nomeItem = objItem.DescSaldo;

                    listaItens.add(new ItemListContribuicaoExtrato(cntLinha, Referencia, nomeItem, objItem.VlSaldo, "", iColorFonte, iColorLinha));
                }

                for (DTO_TotalPartic objItem : listaTotais)
                {
                    // Grave as informacoes capturadas
                    if (cntLinha > 4000) { cntLinha++; }

                    iColorLinha = ContextCompat.getColor(getContext(), R.color.Branco);
                    iColorFonte = ContextCompat.getColor(getContext(), R.color.CinzaEscuro);

                    nomeItem = objItem.DescTotal;

                    listaItens.add(new ItemListContribuicaoExtrato(cntLinha, Referencia, nomeItem, objItem.VlTotal, "", iColorFonte, iColorLinha));
                }

                // The adapter is built with the application context and receives every section in
                // the order it was added.
                AdapterExtratoContribuicao adapter = new AdapterExtratoContribuicao(getActivity().getApplication(), listaItens);
                listViewCnt.setAdapter(adapter);

                // Recupere o objeto retornado da lista
                ((TextView) minhaView.findViewById(R.id.txtDescSaldoAnterior)).setText(obj.ObjSaldoAnterior.DescSldAnterior);
                ((TextView) minhaView.findViewById(R.id.txtDescVlSaldoAnterior)).setText(obj.ObjSaldoAnterior.VlSldAnterior);
            }
        }.execute(serviceName , nodeName);

        return  minhaView;
    }
}
