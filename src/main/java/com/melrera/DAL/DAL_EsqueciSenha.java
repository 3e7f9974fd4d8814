/*
 * Calls the service's forgotten-password request with a GET and maps the reply to a
 * DTO_EsqueciSenha in the background. The URL is the base address plus params[0]. Only the
 * top-level field named by params[1] is passed to Gson, and any failure ends in null.
 */
package com.melrera.DAL;

import android.os.AsyncTask;

import com.melrera.DTO.DTO_EsqueciSenha;
import com.melrera.helpers.ConvertJsonToObject;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.util.Map;

public class DAL_EsqueciSenha extends AsyncTask<String, Void, DTO_EsqueciSenha> {

    private static final String EnderecoUrl = System.getProperty("meuplano.servico", "https://api.fundopensao.example/ServicoMobile.svc");

    @Override
    protected DTO_EsqueciSenha doInBackground(String... params) {
        DTO_EsqueciSenha objDTO = new DTO_EsqueciSenha();
        try {
            OkHttpClient client = new OkHttpClient();
            String url = EnderecoUrl + params[0];

            Request request = new Request.Builder().url(url).build();

            Response response = client.newCall(request).execute();
            // The body is parsed to a Map so that only the params[1] entry is kept; that entry is
            // turned back into JSON text for the parser below.
            String jsonRetorno = ConvertJsonToObject.toJSON(ConvertJsonToObject.getFromJSON(response.body().string(), Map.class).get(params[1]));

            if (response.code() == 401 || response.code() == 500) {
                // The exception message carries the extracted JSON, but the catch only prints the
                // stack trace, so the caller sees just null.
                throw new Exception(jsonRetorno);
            }

            objDTO = new Gson().fromJson(new JsonParser().parse(jsonRetorno).getAsJsonObject(), DTO_EsqueciSenha.class);

        } catch (Exception e) {

            e.printStackTrace();
            // A failure gives null, so that the caller can tell it from a reply.
            return null;
        }

        return objDTO;
    }
}
