/*
 * Shows the title and content of one notification, both taken from the fragment's arguments under
 * the keys nmTituloNotificacao and nmConteudoNotificacao.
 */
package com.melrera.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrera.R;

public class FragmentoDetalheNotificacao extends Fragment
{
    View minhaView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The arguments must be set before the view is created. A missing key makes getString
        // return null.
        Bundle parametros = getArguments();

        minhaView = inflater.inflate(R.layout.layout_detalhes_notificacao, container, false);

        ((TextView) minhaView.findViewById(R.id.txtTituloMsg)).setText(parametros.getString("nmTituloNotificacao"));
        ((TextView) minhaView.findViewById(R.id.txtConteudoMsg)).setText(parametros.getString("nmConteudoNotificacao"));

        return minhaView;
    }
}
