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

/**
 * Shows the reserve balance, the participant and sponsor balances, and the two monthly values. All
 * of them are read from SharedPreferences, with no service call.
 */
public class FragmentoDashboard extends Fragment {

    View minhaView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Values are shown exactly as stored strings; no number formatting happens here.
        minhaView = inflater.inflate(R.layout.layout_dashboard, container, false);

        // Recuperando Shared das variáveis vlSaldoReserva
        SharedPreferences vlSaldoReservaSS = getActivity().getSharedPreferences("SessaoVlSaldoReserva", Context.MODE_PRIVATE);

        // Recuperando Shared das variáveis vlSaldoPartic
        SharedPreferences vlSaldoParticSS = getActivity().getSharedPreferences("SessaoVlSaldoPartic", Context.MODE_PRIVATE);

        // Recuperando Shared das variáveis vlSaldoPatroc
        SharedPreferences vlSaldoPatrocSS = getActivity().getSharedPreferences("SessaoVlSaldoPatroc", Context.MODE_PRIVATE);

        // Recuperando Shared das variáveis vlMensalPartic
        SharedPreferences vlMensalParticSS = getActivity().getSharedPreferences("SessaoVlMensalPartic", Context.MODE_PRIVATE);

        // Recuperando Shared das variáveis vlMensalPatroc
        SharedPreferences vlMensalPatrocSS = getActivity().getSharedPreferences("SessaoMensalPatroc", Context.MODE_PRIVATE);

        // Preenchendo o saldo da reserva
        TextView txtSaldoReserva = (TextView) minhaView.findViewById(R.id.txtSaldoReserva);
        // Each value sits in its own preferences file, under a key equal to the file name. A value
        // that was never stored shows as empty text.
        txtSaldoReserva.setText(vlSaldoReservaSS.getString("SessaoVlSaldoReserva", ""));

        // Preenchendo o saldo da parte do particpante
        TextView txtSaldoPartic = (TextView) minhaView.findViewById(R.id.txtTotalPartic);
        txtSaldoPartic.setText(vlSaldoParticSS.getString("SessaoVlSaldoPartic", ""));

        // Preenchendo o saldo da parte do patrocinador
        TextView txtSaldoPatroc = (TextView) minhaView.findViewById(R.id.txtTotalPatroc);
        txtSaldoPatroc.setText(vlSaldoPatrocSS.getString("SessaoVlSaldoPatroc", ""));

        // Preenchendo a mensal da parte do participante
        TextView txtMensalPartic = (TextView) minhaView.findViewById(R.id.txtVlMensalPartic);
        txtMensalPartic.setText(vlMensalParticSS.getString("SessaoVlMensalPartic", ""));

        // Preenchendo a mensal da parte do patrocinador
        TextView txtMensalPatroc = (TextView) minhaView.findViewById(R.id.txtVlMensalPatroc);
        // Both the file and the key here are "SessaoMensalPatroc", without "Vl". They must match
        // the names used where this value is stored.
        txtMensalPatroc.setText(vlMensalPatrocSS.getString("SessaoMensalPatroc", ""));


        return minhaView;
    }
}
