/*
 * Builds a dashboard of up to three benefit blocks entirely from values kept in SharedPreferences.
 * onCreateView inflates the layout, hides blocks 2 and 3 according to the count stored under
 * SessaoQtdBeneficios, then calls CarregaCampos to fill five text fields per block. Each value
 * lives in its own preferences file whose name is the same as its key. minhaView must be inflated
 * before CarregaCampos runs, because every lookup goes through it.
 */
package com.melrera.fragments;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrera.R;

public class FragmentoDashboardAssistido extends Fragment
{
    /**
     * Root of the inflated layout, kept in a field so CarregaCampos can find the text views
     * without receiving the view as a parameter.
     */
    View minhaView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        minhaView = inflater.inflate(R.layout.layout_dashboard_assistido_novo, container, false);

        SharedPreferences minhaSessao = getActivity().getSharedPreferences("SessaoQtdBeneficios", Context.MODE_PRIVATE);
        // The count is stored as text, not as a number. A missing entry yields "", which matches
        // none of the checks below, so all three blocks stay visible.
        String qtd = minhaSessao.getString("SessaoQtdBeneficios", "");

        // "0" and "1" both hide blocks 2 and 3, and "2" hides only block 3. Any other value, for
        // example "3" or "", leaves all three shown, and block 1 is never hidden.
        if (qtd.equals("1"))
        {
            minhaView.findViewById(R.id.Div2).setVisibility(View.GONE);
            minhaView.findViewById(R.id.Div3).setVisibility(View.GONE);
        }

        if (qtd.equals("2"))
        {
            minhaView.findViewById(R.id.Div3).setVisibility(View.GONE);
        }

        if (qtd.equals("0"))
        {
            minhaView.findViewById(R.id.Div2).setVisibility(View.GONE);
            minhaView.findViewById(R.id.Div3).setVisibility(View.GONE);
        }

        // Runs after the hiding step and fills all three blocks regardless of the count, so hidden
        // blocks still receive their text.
        CarregaCampos();
        return  minhaView;
    }

    /**
     * Copies fifteen stored strings into the layout: type, income type, net payment, last payroll
     * date and next payment date for blocks 1 to 3. The file and key names differ only in their
     * trailing digit. A value that was never saved comes back as "" and clears the matching text
     * view.
     */
    private void CarregaCampos()
    {
        //region CarregaCampos Beneficio 1
        SharedPreferences minhaSessao = getActivity().getSharedPreferences("SessaoTipoBeneficio1", Context.MODE_PRIVATE);
        // Block 1 reads names ending in 1. The same five-step pattern repeats below with 2 and 3.
        String valor = minhaSessao.getString("SessaoTipoBeneficio1", "");
        ((TextView) minhaView.findViewById(R.id.txtTitulo1)).setText(valor);

        minhaSessao = getActivity().getSharedPreferences("SessaoTipoRenda1", Context.MODE_PRIVATE);
        valor = minhaSessao.getString("SessaoTipoRenda1", "");
        ((TextView) minhaView.findViewById(R.id.txtTipoRenda1)).setText(valor);

        minhaSessao = getActivity().getSharedPreferences("SessaoPagamentoLiquido1", Context.MODE_PRIVATE);
        valor = minhaSessao.getString("SessaoPagamentoLiquido1", "");
        ((TextView) minhaView.findViewById(R.id.txtVlLiquido1)).setText(valor);

        minhaSessao = getActivity().getSharedPreferences("SessaoDtUltimaFolha1", Context.MODE_PRIVATE);
        valor = minhaSessao.getString("SessaoDtUltimaFolha1", "");
        ((TextView) minhaView.findViewById(R.id.txtDtUltimaFolha1)).setText(valor);

        minhaSessao = getActivity().getSharedPreferences("SessaoDtProxPagamento1", Context.MODE_PRIVATE);
        valor = minhaSessao.getString("SessaoDtProxPagamento1", "");
        ((TextView) minhaView.findViewById(R.id.txtDtPagamento1)).setText(valor);
        //endregion

        //region CarregaCampos Beneficio 2
        minhaSessao = getActivity().getSharedPreferences("SessaoTipoBeneficio2", Context.MODE_PRIVATE);
        valor = minhaSessao.getString("SessaoTipoBeneficio2", "");
        ((TextView) minhaView.findViewById(R.id.txtTitulo2)).setText(valor);

        minhaSessao = getActivity().getSharedPreferences("SessaoTipoRenda2", Context.MODE_PRIVATE);
        valor = minhaSessao.getString("SessaoTipoRenda2", "");
        ((TextView) minhaView.findViewById(R.id.txtTipoRenda2)).setText(valor);

        minhaSessao = getActivity().getSharedPreferences("SessaoPagamentoLiquido2", Context.MODE_PRIVATE);
        valor = minhaSessao.getString("SessaoPagamentoLiquido2", "");
        ((TextView) minhaView.findViewById(R.id.txtVlLiquido2)).setText(valor);

        minhaSessao = getActivity().getSharedPreferences("SessaoDtUltimaFolha2", Context.MODE_PRIVATE);
        valor = minhaSessao.getString("SessaoDtUltimaFolha2", "");
        ((TextView) minhaView.findViewById(R.id.txtDtUltimaFolha2)).setText(valor);

        minhaSessao = getActivity().getSharedPreferences("SessaoDtProxPagamento2", Context.MODE_PRIVATE);
        valor = minhaSessao.getString("SessaoDtProxPagamento2", "");
        ((TextView) minhaView.findViewById(R.id.txtDtPagamento2)).setText(valor);
        //endregion

        //region CarregaCampos Beneficio 3
        minhaSessao = getActivity().getSharedPreferences("SessaoTipoBeneficio3", Context.MODE_PRIVATE);
        valor = minhaSessao.getString("SessaoTipoBeneficio3", "");
        ((TextView) minhaView.findViewById(R.id.txtTitulo3)).setText(valor);

        minhaSessao = getActivity().getSharedPreferences("SessaoTipoRenda3", Context.MODE_PRIVATE);
        valor = minhaSessao.getString("SessaoTipoRenda3", "");
        ((TextView) minhaView.findViewById(R.id.txtTipoRenda3)).setText(valor);

        minhaSessao = getActivity().getSharedPreferences("SessaoPagamentoLiquido3", Context.MODE_PRIVATE);
        valor = minhaSessao.getString("SessaoPagamentoLiquido3", "");
        ((TextView) minhaView.findViewById(R.id.txtVlLiquido3)).setText(valor);

        minhaSessao = getActivity().getSharedPreferences("SessaoDtUltimaFolha3", Context.MODE_PRIVATE);
        valor = minhaSessao.getString("SessaoDtUltimaFolha3", "");
        ((TextView) minhaView.findViewById(R.id.txtDtUltimaFolha3)).setText(valor);

        minhaSessao = getActivity().getSharedPreferences("SessaoDtProxPagamento3", Context.MODE_PRIVATE);
        valor = minhaSessao.getString("SessaoDtProxPagamento3", "");
        ((TextView) minhaView.findViewById(R.id.txtDtPagamento3)).setText(valor);
        //endregion
    }
}
