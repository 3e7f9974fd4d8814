/*
 * Shows the participant's personal, bank, contact, sponsor and plan data, and offers a button to
 * change the contact part. The person and plan ids come from two SharedPreferences files that must
 * already have been written by the time this screen opens. onCreateView fires two background
 * requests with those ids, one for personal data and one for plan data, and returns the view at
 * once. Each callback fills only its own group of fields, so one group can appear while the other
 * request failed. The change button passes the same ids on to MainActivity.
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
import android.widget.EditText;
import android.widget.Toast;

import com.melrera.DAL.DAL_DadosPessoais;
import com.melrera.DAL.DAL_Plano;
import com.melrera.DTO.DTO_DadosParticipante;
import com.melrera.DTO.DTO_Plano;
import com.melrera.MainActivity;
import com.melrera.R;

public class FragmentoDadosPessoais extends Fragment {

    /**
     * Root of the inflated layout; both request callbacks look up their fields inside it after
     * onCreateView has returned.
     */
    View minhaView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Defines the xml file for the fragment

        minhaView = inflater.inflate(R.layout.layout_dados_pessoais, container, false);

        // Caminho para acesso SharedPreferes
        SharedPreferences SharedIdPessoa = getActivity().getSharedPreferences("SessaoIdPessoa", Context.MODE_PRIVATE);
        // Each id is kept in its own preferences file, under a key spelled the same as the file
        // name; both names must match the code that stores them.
        SharedPreferences SharedIdPlano = getActivity().getSharedPreferences("SessaoIdPlano", Context.MODE_PRIVATE);

        // acessa o web service de forma assíncrona: with nothing stored, both ids default to empty
        // and the path becomes "/DadosPessoais//". With IdPessoa "12" and IdPlano "3", it is
        // "/DadosPessoais/12/3". The fields are filled when the reply arrives; on failure the user
        // is told and they stay empty.
        new DAL_DadosPessoais() {
            @Override
            protected void onPostExecute(DTO_DadosParticipante Participante) {
                // A null result means the personal data request failed; the plan request is
                // separate and may still fill its own fields.
                if (Participante == null) {
                    Toast.makeText(minhaView.getContext(), "Não foi possível carregar seus dados.", Toast.LENGTH_LONG).show();
                    return;
                }

                // Dados Pessoais

                EditText edtDtNascimento = (EditText) minhaView.findViewById(R.id.txtDtNascimento);
                // Each value goes straight into its box with no formatting; a null field leaves
                // the box empty, since TextView shows null as empty text.
                edtDtNascimento.setText(Participante.DataNascimento);

                EditText edtPai = (EditText) minhaView.findViewById(R.id.txtPai);
                edtPai.setText(Participante.Pai);

                EditText edtMae = (EditText) minhaView.findViewById(R.id.txtMae);
                edtMae.setText(Participante.Mae);

                EditText edtEstadoCivil = (EditText) minhaView.findViewById(R.id.txtEstadoCivil);
                edtEstadoCivil.setText(Participante.EstadoCivil);

                EditText edtSexo = (EditText) minhaView.findViewById(R.id.txtSexo);
                edtSexo.setText(Participante.Sexo);

                EditText edtPoliticamenteExposto = (EditText) minhaView.findViewById(R.id.txtPoliticamenteExposto);
                edtPoliticamenteExposto.setText(Participante.Exposta);

                EditText edtMatricula = (EditText) minhaView.findViewById(R.id.txtMatricula);
                edtMatricula.setText(Participante.Matricula);

                EditText edtRg = (EditText) minhaView.findViewById(R.id.txtRg);
                edtRg.setText(Participante.Rg);

                EditText edtOrgaoExpedidor = (EditText) minhaView.findViewById(R.id.txtOrgaoExpedidor);
                edtOrgaoExpedidor.setText(Participante.SgEmissorRg);

                EditText edtCpf = (EditText) minhaView.findViewById(R.id.txtCpf);
                edtCpf.setText(Participante.Cpf);

                EditText edtNomePartic = (EditText) minhaView.findViewById(R.id.txtNomePartic);
                edtNomePartic.setText(Participante.Nome);

                // Dados Bancários
                EditText edtBanco = (EditText) minhaView.findViewById(R.id.txtBanco);
                edtBanco.setText(Participante.Banco);

                EditText edtAgencia = (EditText) minhaView.findViewById(R.id.txtAgencia);
                edtAgencia.setText(Participante.Agencia);

                EditText edtContaCorrente = (EditText) minhaView.findViewById(R.id.txtContaCorrente);
                edtContaCorrente.setText(Participante.AgenciaConta);


                // Dados Contato

                EditText edtEndereco = (EditText) minhaView.findViewById(R.id.txtEndereco);
                // These eleven contact fields are the ones FragmentoAlteraDadosPessoais loads and
                // saves; this screen offers no change for the other groups.
                edtEndereco.setText(Participante.EnderecoSimples);

                EditText edtCep = (EditText) minhaView.findViewById(R.id.txtCep);
                edtCep.setText(Participante.Cep);

                EditText edtNumeroEndereco = (EditText) minhaView.findViewById(R.id.txtNumero);
                edtNumeroEndereco.setText(Participante.NrEndereco);


                EditText edtComplemento = (EditText) minhaView.findViewById(R.id.txtComplemento);
                edtComplemento.setText(Participante.Complemento);

                EditText edtBairro = (EditText) minhaView.findViewById(R.id.txtBairro);
                edtBairro.setText(Participante.Bairro);

                EditText edtCidade = (EditText) minhaView.findViewById(R.id.txtCidade);
                edtCidade.setText(Participante.Cidade);

                EditText edtUf = (EditText) minhaView.findViewById(R.id.txtUf);
                edtUf.setText(Participante.Uf);

                EditText edtResidencial = (EditText) minhaView.findViewById(R.id.txtTelefoneResidencial);
                edtResidencial.setText(Participante.TelResidencial);

                EditText edtComercial = (EditText) minhaView.findViewById(R.id.txtTelefoneComercial);
                edtComercial.setText(Participante.TelComercial);


                EditText edtCelular = (EditText) minhaView.findViewById(R.id.txtCelular);
                edtCelular.setText(Participante.TelCelular);

                EditText edtEmail = (EditText) minhaView.findViewById(R.id.txtEmail);
                edtEmail.setText(Participante.Email);

                // Dados Patrocinador
                EditText edtPatrocinador = (EditText) minhaView.findViewById(R.id.txtPatrocinador);
                edtPatrocinador.setText(Participante.Patrocinador);

                EditText edtDependencia = (EditText) minhaView.findViewById(R.id.txtDependencia);
                edtDependencia.setText(Participante.Dependencia);
            }
        }.execute("/DadosPessoais/" + SharedIdPessoa.getString("SessaoIdPessoa", "")+ "/" + SharedIdPlano.getString("SessaoIdPlano", "") , "RetornaInfPessoaisResult");

        // This call uses the same ids, for plan data; AsyncTask runs the two calls one after the
        // other.
        new DAL_Plano() {
            @Override
            protected void onPostExecute(DTO_Plano planoLido) {
                // Shows the same message as the personal data failure, so the user cannot tell
                // which of the two requests failed; a failure here leaves only the plan fields
                // empty.
                if (planoLido == null) {
                    Toast.makeText(minhaView.getContext(), "Não foi possível carregar seus dados.", Toast.LENGTH_LONG).show();
                    return;
                }

                // Dados Plano
                EditText edtPlano = (EditText) minhaView.findViewById(R.id.txtPlano);
                // Plan fields come only from this second request; the personal data callback never
                // touches them.
                edtPlano.setText(planoLido.Plano);

                EditText edtDtAdesao = (EditText) minhaView.findViewById(R.id.txtDtAdesao);
                edtDtAdesao.setText(planoLido.Adesao);

                EditText edtCategoria = (EditText) minhaView.findViewById(R.id.txtCategoria);
                edtCategoria.setText(planoLido.Categoria);

                EditText edtSituacao = (EditText) minhaView.findViewById(R.id.txtSituacao);
                edtSituacao.setText(planoLido.Situacao);

                EditText edtPercentualContrib = (EditText) minhaView.findViewById(R.id.txtPercentualContrib);
                // PercBasica and PcFacult are shown as the strings received; no percent sign or
                // rounding is added here.
                edtPercentualContrib.setText(planoLido.PercBasica);

                EditText edtPercentualFacult = (EditText) minhaView.findViewById(R.id.txtPercentualFacultativa);
                edtPercentualFacult.setText(planoLido.PcFacult);

                EditText edtRegimetributacao = (EditText) minhaView.findViewById(R.id.txtRegimeTributacao);
                edtRegimetributacao.setText(planoLido.RegimeTributacao);
            }
        }.execute("/DadosPlano/" + SharedIdPessoa.getString("SessaoIdPessoa", "")+ "/" + SharedIdPlano.getString("SessaoIdPlano", ""), "RetornaInfPlanoResult");

        // Opens the contact data change through MainActivity, with the two ids of the session.
        final String idPessoa = SharedIdPessoa.getString("SessaoIdPessoa", "");
        final String idPlano = SharedIdPlano.getString("SessaoIdPlano", "");
        Button btnAlteraDados = (Button) minhaView.findViewById(R.id.btnAlteraDados);
        btnAlteraDados.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent minhaIntent = new Intent(getActivity(), MainActivity.class);
                minhaIntent.putExtra("Avancar", "TelaAlteraDadosPessoais");
                // The extras use the keys IdPessoa and IdPlano, the same names
                // FragmentoAlteraDadosPessoais reads from its arguments; with nothing stored, both
                // go out as empty strings.
                minhaIntent.putExtra("IdPessoa", idPessoa);
                minhaIntent.putExtra("IdPlano", idPlano);
                startActivity(minhaIntent);
            }
        });

        // Returned while both requests are still running; the boxes stay empty until their
        // callback fills them.
        return minhaView;

    }
}
