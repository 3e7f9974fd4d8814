package com.melrera.DAL;

import android.os.AsyncTask;

import com.melrera.DTO.DTO_DadosUsuario;
import com.melrera.helpers.ConvertJsonToObject;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.util.Map;

/**
 * GET that returns a DTO_DadosUsuario. params[0] carries the path after EnderecoUrl and params[1]
 * the reply field.
 */
public class DAL_Login extends AsyncTask<String, Void, DTO_DadosUsuario> {

    private final static String EnderecoUrl = System.getProperty("meuplano.servico", "https://api.fundopensao.example/ServicoMobile.svc");

    @Override
    protected DTO_DadosUsuario doInBackground(String... params) {
        DTO_DadosUsuario objDTO = new DTO_DadosUsuario();
        try {
            OkHttpClient client = new OkHttpClient();
            String url = EnderecoUrl + params[0];

            Request request = new Request.Builder().url(url).build();

            Response response = client.newCall(request).execute();
            String jsonRetorno = ConvertJsonToObject.toJSON(ConvertJsonToObject.getFromJSON(response.body().string(), Map.class).get(params[1]));


            // The status is checked only after the body is consumed. A 401 or 500 is thrown and
            // caught below, which gives null.
            if (response.code() == 401 || response.code() == 500) {
                throw new Exception(jsonRetorno);
            }

            objDTO = new Gson().fromJson(new JsonParser().parse(jsonRetorno).getAsJsonObject(), DTO_DadosUsuario.class);

        } catch (Exception e) {

            e.printStackTrace();
            // A failure gives null, so that the caller can tell it from a reply.
            return null;
        }

        return objDTO;
    }
}
