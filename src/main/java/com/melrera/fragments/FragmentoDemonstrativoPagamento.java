/*
 * Lets the user choose a payroll type and then a period, records both choices in
 * SharedPreferences, and opens the payment notice report. onCreateView requests the types from the
 * web service using the person and plan ids kept in preferences. Selecting a type saves its id
 * under SessaoTpFolha and calls CarregaSpinnerPeriodos, which requests that type's periods and
 * fills the period spinner. Choosing a period saves its id under SessaoPeriodo, and a type with no
 * periods saves "0". The button reads these stored ids, so the two spinners and the button
 * communicate only through preferences and the spn1 field.
 */
package com.melrera.fragments;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import com.melrera.DAL.DAL_PeriodoBeneficio;
import com.melrera.DAL.DAL_TipoFolha;
import com.melrera.DTO.DTO_PeriodoBeneficio;
import com.melrera.DTO.DTO_TipoFolha;
import com.melrera.MainActivity;
import com.melrera.R;
import com.melrera.utils.ItemListPeriodoBeneficio;
import com.melrera.utils.ItemListTipoFolha;

import java.util.ArrayList;

public class FragmentoDemonstrativoPagamento extends Fragment
{
    /**
     * Each constant serves as both the preferences file name and the key inside it. The spinner
     * listeners write these entries and the button reads them.
     */
    private static final String SESSAO_ID_TPFOLHA = "SessaoTpFolha";
    private static final String SESSAO_ID_PERIODO = "SessaoPeriodo";

    /**
     * Kept in a field because the period callback runs after onCreateView has returned and still
     * has to find the period spinner.
     */
    View minhaView;
    Spinner spn1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        minhaView = inflater.inflate(R.layout.layout_demonstrativo_pagamento, container, false);

        // Recupere o id da sessao iniciada
        SharedPreferences minhaSessaoIdPessoa = getActivity().getSharedPreferences("SessaoIdPessoa", Context.MODE_PRIVATE);
        SharedPreferences minhaSessaoIdPlano = getActivity().getSharedPreferences("SessaoIdPlano", Context.MODE_PRIVATE);

        // spn1 is the type spinner here, and becomes the period spinner whenever periods load.
        // It holds whichever spinner was set up most recently.
        spn1 = (Spinner) minhaView.findViewById(R.id.spinnerTpFolha);

        // Monte o caminho do webservice
        String serviceName = "/DadosTipoFolha/" + minhaSessaoIdPessoa.getString("SessaoIdPessoa", "") + "/" + minhaSessaoIdPlano.getString("SessaoIdPlano", "");
        String nodeName = "RetornaTiposFolhaResult";

        // The types are put in the spinner when the web service answers; spn1 is still the type
        // spinner then, since periods load only once a type is selected. On failure the user is
        // told and the spinner stays empty.
        new DAL_TipoFolha()
        {
            @Override
            protected void onPostExecute(DTO_TipoFolha obj)
            {
                // The answer can arrive after the fragment has been detached, when getContext()
                // returns null. Returning here avoids building a Toast or an adapter without a
                // context.
                if (!isAdded())
                {
                    return;
                }
                if (obj == null)
                {
                    Toast.makeText(getContext(), "Não foi possível carregar os tipos de folha.", Toast.LENGTH_LONG).show();
                    return;
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                {
                    ArrayAdapter adapter = new ArrayAdapter<ItemListTipoFolha>(getContext(), android.R.layout.simple_spinner_dropdown_item, obj.ObjListaTiposFolha);
                    spn1.setAdapter(adapter);
                }
            }
        }.execute(serviceName , nodeName);

        // The listener is attached right away, while the adapter only arrives later with the web
        // service answer. Once the spinner is filled it reports its first item as selected, so
        // periods for the first type load without any user action.
        spn1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                ItemListTipoFolha objTpFolha = (ItemListTipoFolha) parent.getSelectedItem();
                // The type id is passed straight into the period request, so loading periods does
                // not depend on the id being saved below first.
                displayTpFolha(objTpFolha);

                SharedPreferences minhaSessaoTpFolha = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    minhaSessaoTpFolha = getContext().getSharedPreferences(SESSAO_ID_TPFOLHA, Context.MODE_PRIVATE);

                // Recupere a referencia da tabela
                SharedPreferences.Editor objEditorTpFolha = minhaSessaoTpFolha.edit();

                // Only positive ids are written. A selection with id 0 or less leaves whatever
                // SessaoTpFolha held before.
                if (objTpFolha.IdTipoFolha > 0)
                {
                    objEditorTpFolha.putString(SESSAO_ID_TPFOLHA, Integer.toString(objTpFolha.IdTipoFolha));
                    // commit writes synchronously, so the value is already stored when the button
                    // later reads it.
                    objEditorTpFolha.commit();
                }
            }

            public void onNothingSelected(AdapterView<?> parent) { }
        });

        Button btnExibeAvisoPg = (Button) minhaView.findViewById(R.id.btnExibeAvisoPg);

        // Only the stored period is tested. "0", which is written when a type has no periods or
        // the load failed, shows the message. Any other value, including "" when nothing was ever
        // stored, opens MainActivity with Avancar set to TelaRelatorioAvisoPg. No ids travel in
        // the intent.
        btnExibeAvisoPg.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                SharedPreferences objSessaoTpFolha;
                SharedPreferences objSessaoPeriodo;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                {
                    objSessaoTpFolha = getContext().getSharedPreferences(SESSAO_ID_TPFOLHA, Context.MODE_PRIVATE);
                    objSessaoPeriodo = getContext().getSharedPreferences(SESSAO_ID_PERIODO, Context.MODE_PRIVATE);

                    String IdTpFolha = objSessaoTpFolha.getString(SESSAO_ID_TPFOLHA, "");
                    String IdPeriodo = objSessaoPeriodo.getString(SESSAO_ID_PERIODO, "");

                    if (IdPeriodo.equals("0"))
                    {
                        Toast.makeText(getContext(), "Não há período disponível para essa folha.", Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        Intent minhaIntent = new Intent(getActivity(), MainActivity.class);
                        minhaIntent.putExtra("Avancar", "TelaRelatorioAvisoPg");
                        startActivity(minhaIntent);
                    }
                }
            }
        });

        return  minhaView;
    }

    /**
     * Reads the current item of spn1 as a payroll type and starts the same period load that a
     * selection does.
     */
    public void getSelectedTpFolha(View v)
    {
        ItemListTipoFolha objTpFolha = (ItemListTipoFolha) spn1.getSelectedItem();
        displayTpFolha(objTpFolha);
    }

    /**
     * Only forwards the type id to the period loader.
     */
    private void displayTpFolha(ItemListTipoFolha objTpFolha)
    {
        CarregaSpinnerPeriodos(objTpFolha.IdTipoFolha);
    }


    /**
     * Requests the periods of one type and installs them in the period spinner when the answer
     * arrives. With person 12, plan 3 and type 5 the path is "/DadosPeriodo/12/3/5". Every call
     * starts a new request.
     */
    private void CarregaSpinnerPeriodos(int IdTipoFolha)
    {
        //region Carrega Periodos
        // Recupere o id da sessao iniciada
        SharedPreferences minhaSessaoIdPessoa = getActivity().getSharedPreferences("SessaoIdPessoa", Context.MODE_PRIVATE);
        SharedPreferences minhaSessaoIdPlano = getActivity().getSharedPreferences("SessaoIdPlano", Context.MODE_PRIVATE);

        // Execute a operacao assincrona com o webservice
        String serviceName = "/DadosPeriodo/" + minhaSessaoIdPessoa.getString("SessaoIdPessoa", "") + "/" + minhaSessaoIdPlano.getString("SessaoIdPlano", "") + "/" + IdTipoFolha;
        String nodeName = "RetornaPeriodosResult";

        new DAL_PeriodoBeneficio()
        {
            @Override
            protected void onPostExecute(DTO_PeriodoBeneficio obj)
            {
                if (!isAdded())
                {
                    return;
                }
                // On failure the user is told, and the spinner and SessaoPeriodo are cleared as
                // for a type without periods.
                if (obj == null)
                {
                    Toast.makeText(getContext(), "Não foi possível carregar os períodos.", Toast.LENGTH_LONG).show();
                    obj = new DTO_PeriodoBeneficio(new ArrayList<ItemListPeriodoBeneficio>());
                }

                // From this point on, the adapter and listener below are attached through spn1.
                // The type spinner keeps the listener it was given in onCreateView.
                spn1 = (Spinner) minhaView.findViewById(R.id.spinnerPeriodo);

                // A non-empty list gets an adapter and a new listener that records the chosen
                // period, replacing the listener left by an earlier load.
                if (obj.ObjListaPeriodos.size() > 0)
                {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    {
                        ArrayAdapter adapter = new ArrayAdapter<ItemListPeriodoBeneficio>(getContext(), android.R.layout.simple_spinner_dropdown_item, obj.ObjListaPeriodos);
                        spn1.setAdapter(adapter);
                    }

                    spn1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
                    {
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                        {
                            ItemListPeriodoBeneficio objPeriodo = (ItemListPeriodoBeneficio) parent.getSelectedItem();
                            displayPeriodo(objPeriodo);

                            SharedPreferences minhaSessaoPeriodo = null;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                                minhaSessaoPeriodo = getContext().getSharedPreferences(SESSAO_ID_PERIODO, Context.MODE_PRIVATE);

                            // Recupere a referencia da tabela
                            SharedPreferences.Editor objEditorPeriodo = minhaSessaoPeriodo.edit();

                            // As with the type, only a positive period id overwrites
                            // SessaoPeriodo. A period with id 0 keeps the previous value.
                            if (objPeriodo.IdPeriodo > 0)
                            {
                                objEditorPeriodo.putString(SESSAO_ID_PERIODO, Integer.toString(objPeriodo.IdPeriodo));
                                objEditorPeriodo.commit();
                            }
                        }

                        public void onNothingSelected(AdapterView<?> parent) { }
                    });
                }
                else
                {
                    // An empty adapter clears the periods shown for the previously selected type.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    {
                        ArrayAdapter adapter = new ArrayAdapter<ItemListPeriodoBeneficio>(getContext(), android.R.layout.simple_spinner_dropdown_item, obj.ObjListaPeriodos);
                        spn1.setAdapter(adapter);
                    }

                    SharedPreferences minhaSessaoPeriodo = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        minhaSessaoPeriodo = getContext().getSharedPreferences(SESSAO_ID_PERIODO, Context.MODE_PRIVATE);

                    // Recupere a referencia da tabela
                    SharedPreferences.Editor objEditorPeriodo = minhaSessaoPeriodo.edit();

                    // Storing "0" is what makes the button show the no-period message instead of
                    // opening the report.
                    objEditorPeriodo.putString(SESSAO_ID_PERIODO, Integer.toString(0));
                    objEditorPeriodo.commit();
                }
            }
        }.execute(serviceName, nodeName);
        //endregion
    }

    public void getSelectedPeriodos(View v)
    {
        ItemListPeriodoBeneficio objPeriodo = (ItemListPeriodoBeneficio) spn1.getSelectedItem();
        displayPeriodo(objPeriodo);
    }

    private void displayPeriodo(ItemListPeriodoBeneficio objPeriodo)
    {
    }
}
