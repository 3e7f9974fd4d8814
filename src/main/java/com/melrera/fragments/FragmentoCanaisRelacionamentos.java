package com.melrera.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrera.R;

/**
 * Tela - Canais Relacionamento
 */
public class FragmentoCanaisRelacionamentos extends Fragment {

    View minhaView;
    View viewMainActivity;

    /**
     * Static screen: it only inflates its layout. attachToRoot is false because the fragment
     * manager adds the view to the container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //Define o XML que será utilizado para a view
        minhaView = inflater.inflate(R.layout.layout_canais_relacionamentos, container, false);
        return minhaView;
    }

}
