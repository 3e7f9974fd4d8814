/*
 * Handles the forgot-password screen. When its button handler runs, the typed CPF is checked for
 * emptiness, turned into an 11-digit string and sent through DAL_EsqueciSenha as a
 * "/EnviarSenhaPorCPF/<cpf>" path together with the "EnviarSenhaPorCPFResult" key. The toast then
 * shows the reply's NmMensagem, or a fixed failure text when the result is null. A second handler
 * goes back to the login screen.
 */
package com.melrera;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.melrera.DAL.DAL_EsqueciSenha;
import com.melrera.DTO.DTO_EsqueciSenha;

public class EsqueciSenha extends AppCompatActivity{



    DatePickerDialog datePickerDialog;
    EditText date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_esqueci_senha);
    }

    public void EnviarNovaSenha(View v){
        // The loading toast is shown before validation, so it appears even when the CPF is empty,
        // and the error toast follows it.
        Toast.makeText(this, "Carregando...", Toast.LENGTH_LONG).show();
        EditText editCpf = (EditText) findViewById(R.id.editTextCpf);
        String cpfLogin = editCpf.getText().toString();


        boolean continua;
        continua = true;


        if (cpfLogin.isEmpty()){

            continua = false;
            Toast.makeText(this, "É necessário informar seu CPF",   Toast.LENGTH_LONG).show();
        }


        if (continua == true) {

            if (cpfLogin.length() > 0) {
                long cpfNumero;
                String cpfNumeroStr = "";
                // Parsing drops leading zeros, which the formatting restores: "123" becomes 123,
                // then "00000000123", giving the path "/EnviarSenhaPorCPF/00000000123".
                cpfNumero = Long.parseLong(cpfLogin);
                // CPF is sent zero-padded to 11 digits
                cpfNumeroStr = String.format("%011d", cpfNumero);

                // The answer is shown when the request ends, so "Carregando..." shows meanwhile.
                new DAL_EsqueciSenha() {
                    @Override
                    protected void onPostExecute(DTO_EsqueciSenha dto_esqueciSenha) {
                        if (dto_esqueciSenha == null) {
                            Toast.makeText(EsqueciSenha.this, "Não foi possível enviar a senha.", Toast.LENGTH_LONG).show();
                            return;
                        }
                        Toast.makeText(EsqueciSenha.this, dto_esqueciSenha.NmMensagem, Toast.LENGTH_LONG).show();
                    }
                }.execute("/EnviarSenhaPorCPF/" + cpfNumeroStr, "EnviarSenhaPorCPFResult");

            }
        }
    }

    /**
     * Starts Login without finishing this activity, so this screen stays below it in the back
     * stack.
     */
    public void BotaoVoltar(View v) {
        Intent intent = new Intent(this, Login.class);
        startActivity(intent);
    }
}
