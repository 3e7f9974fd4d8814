/*
 * Loads a participant's address, phones and e-mail into an edit form and sends the edited values
 * back. onCreateView inflates the layout, wires the Salvar listener, then starts a
 * DAL_DadosPessoais request built from the fragment arguments IdPessoa and IdPlano, and returns
 * the view at once. When that request ends, its callback fills eleven fields and enables Salvar.
 * On a tap, the listener reads those same eleven fields, packs them with IdPessoa into a
 * DTO_AlteraDadosParticipante, turns it into JSON and hands it to Dal_AlteraDados. The inflated
 * view is kept in minhaView, which both callbacks and the listener read after onCreateView has
 * returned.
 */
package com.melrera.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melrera.DAL.DAL_DadosPessoais;
import com.melrera.DAL.Dal_AlteraDados;
import com.melrera.DTO.DTO_AlteraDadosParticipante;
import com.melrera.DTO.DTO_DadosParticipante;
import com.melrera.R;

public class FragmentoAlteraDadosPessoais extends Fragment {
    /**
     * Root of the inflated layout; every later lookup, including those in the callbacks and the
     * click listener, searches inside it, so it must stay the view this fragment returned.
     */
    View minhaView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Defines the xml file for the fragment

        minhaView = inflater.inflate(R.layout.layout_alteracao_dados_pessoais, container, false);

        // Needs an arguments bundle holding IdPessoa and IdPlano; getString gives null for a
        // missing key, and string concatenation below turns that null into the text "null" inside
        // the path.
        Bundle argumentos = getArguments();

        final Button salvar = (Button) minhaView.findViewById(R.id.btnSalvar);

        // The listener is attached before the fields are loaded, and Salvar stays disabled until
        // they are, so that empty fields are never sent over the person's data.
        salvar.setEnabled(false);
        salvar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Read again at click time from the same arguments bundle; IdPessoa must be
                // present, as trim() is called on it below.
                Bundle argumentos = getArguments();
                String IdPessoa = argumentos.getString("IdPessoa");

                // Values are taken as they are on screen at the moment of the tap; an untouched
                // field sends back what the load wrote, and a field the user emptied sends an
                // empty string.
                EditText txtBairro = (EditText) minhaView.findViewById(R.id.txtBairro);
                String  bairro = txtBairro.getText().toString();

                EditText txtCidade = (EditText) minhaView.findViewById(R.id.txtCidade);
                String cidade = txtCidade.getText().toString();

                EditText txtComplemento = (EditText) minhaView.findViewById(R.id.txtComplemento);
                String complemento = txtComplemento .getText().toString();

                EditText txtEmail = (EditText) minhaView.findViewById(R.id.txtEmail);
                String email = txtEmail.getText().toString();

                EditText txtEndereco= (EditText) minhaView.findViewById(R.id.txtEndereco);
                String endereco = txtEndereco.getText().toString();

                EditText txtCelular = (EditText) minhaView.findViewById(R.id.txtCelular);
                String celular = txtCelular.getText().toString();

                EditText txtCep = (EditText) minhaView.findViewById(R.id.txtCep);
                String cep = txtCep.getText().toString();

                EditText txtNumero= (EditText) minhaView.findViewById(R.id.txtNumero);
                String numero = txtNumero.getText().toString();

                EditText txtTelefoneComercial= (EditText) minhaView.findViewById(R.id.txtTelefoneComercial);
                String telComercial = txtTelefoneComercial.getText().toString();

                EditText txtTelefoneResidencial= (EditText) minhaView.findViewById(R.id.txtTelefoneResidencial);
                String telResidencial = txtTelefoneResidencial.getText().toString();

                EditText txtUf = (EditText) minhaView.findViewById(R.id.txtUf);
                String uf = txtUf.getText().toString();


                // The arguments are positional, so their order must match the constructor's
                // parameter list; the three null slots are not filled from the screen.
                DTO_AlteraDadosParticipante alteraDados = new DTO_AlteraDadosParticipante(null, IdPessoa.trim(), null, null, bairro, cidade,
                        complemento, email, endereco, celular, cep, numero, telComercial, telResidencial, uf);

                // Only IdPessoa is trimmed; field values go in as typed. Gson writes them as a JSON
                // object, e.g. {"IdPessoa":"12","NmBairro":"Centro",...}, escaping what needs it.
                String dadosAlteracao = new Gson().toJson(alteraDados);

                // The save runs in the background; only its failure is shown.
                new Dal_AlteraDados() {
                    @Override
                    protected void onPostExecute(DTO_AlteraDadosParticipante alterado) {
                        // A null result is the only failure this checks; any non-null reply counts
                        // as saved and nothing is shown to the user.
                        if (alterado == null) {
                            Toast.makeText(minhaView.getContext(), "Não foi possível salvar seus dados.", Toast.LENGTH_LONG).show();
                        }
                    }
                }.execute(dadosAlteracao);

            }
        });

        // acessa o web service de forma assíncrona: the fields are filled when the request ends.
        // For example, IdPessoa "12" and IdPlano "3" give the path "/DadosPessoais/12/3". On
        // failure, the user is told and Salvar stays disabled.
        new DAL_DadosPessoais() {
            @Override
            protected void onPostExecute(DTO_DadosParticipante Participante) {
                if (Participante == null) {
                    Toast.makeText(minhaView.getContext(), "Não foi possível carregar seus dados.", Toast.LENGTH_LONG).show();
                    return;
                }

                // Fills the same eleven fields that the Salvar listener reads, so the two lists
                // must be kept in step when a field is added or removed.
                EditText edtEndereco = (EditText) minhaView.findViewById(R.id.txtEndereco);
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

                salvar.setEnabled(true);
            }
        }.execute("/DadosPessoais/" + argumentos.getString("IdPessoa")+ "/" + argumentos.getString("IdPlano") , "RetornaInfPessoaisResult");
        // Returned before the request finishes; the form shows blank fields and a disabled Salvar
        // until the load callback runs.
        return minhaView;


    }
}
