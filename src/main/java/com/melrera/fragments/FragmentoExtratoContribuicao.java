/*
 * Shows the contribution statement screen. Its button asks MainActivity to advance to the mobile
 * statement by sending the extra Avancar with the value TelaExtratoMobile.
 */
package com.melrera.fragments;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.melrera.MainActivity;
import com.melrera.R;

public class FragmentoExtratoContribuicao extends Fragment
{
    View minhaView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        minhaView = inflater.inflate(R.layout.layout_extrato_contribuicao, container, false);

        // Recupere o id da sessao iniciada
        SharedPreferences minhaSessao = getActivity().getSharedPreferences("SessaoIdPessoa", Context.MODE_PRIVATE);
        String idPessoa = minhaSessao.getString("SessaoIdPessoa", "");

        String extratoMobile = "https://participante.prevportal.example/extrato/chamaextrato.aspx?idpessoa=" + idPessoa;

        Button btnMobile = (Button) minhaView.findViewById(R.id.btnExibeExtratoMobile);

        btnMobile.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The intent carries only the destination name and no person id, so the next
                // screen must get its ids elsewhere.
                Intent minhaIntent = new Intent(getActivity(), MainActivity.class);
                minhaIntent.putExtra("Avancar", "TelaExtratoMobile");
                startActivity(minhaIntent);
            }
        });

        return  minhaView;
    }
}
