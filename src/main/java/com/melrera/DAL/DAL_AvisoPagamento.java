/*
 * Loads a payment notice as a DTO_AvisoPagamento on a worker thread. The GET goes to the base
 * address plus params[0], the JSON body is reduced to the value under the key params[1], and Gson
 * maps that value. As an AsyncTask, each instance can be executed only once, so a caller needs a
 * new instance for each request.
 */
package com.melrera.DAL;

import android.os.AsyncTask;

import com.melrera.DTO.DTO_AvisoPagamento;
import com.melrera.helpers.ConvertJsonToObject;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.util.Map;

public class DAL_AvisoPagamento extends AsyncTask<String, Void, DTO_AvisoPagamento> {

    private final static String EnderecoUrl = System.getProperty("meuplano.servico", "https://api.fundopensao.example/ServicoMobile.svc");

    @Override
    protected DTO_AvisoPagamento doInBackground(String... params) {
        DTO_AvisoPagamento objDTO = new DTO_AvisoPagamento();

            try {

                OkHttpClient client = new OkHttpClient();
                // params[0] is appended verbatim, so it must carry its own leading slash and query
                // string: "/x?id=7" is fetched as the base address followed by "/x?id=7".
                String url = EnderecoUrl + params[0];
                Request request = new Request.Builder().url(url).build();

                Response response = client.newCall(request).execute();
                // With fewer than two params, indexing throws, and the catch turns that into null.
                String jsonRetorno = ConvertJsonToObject.toJSON(ConvertJsonToObject.getFromJSON(response.body().string(), Map.class).get(params[1]));

                // A 401 or 500 throws into the catch below, so the caller gets null.
                if (response.code() == 401 || response.code() == 500) {
                    throw new Exception(jsonRetorno);
                }

                objDTO = new Gson().fromJson(new JsonParser().parse(jsonRetorno).getAsJsonObject(), DTO_AvisoPagamento.class);
            }
            catch (Exception e) {
                e.printStackTrace();
                // A failure gives null, so that the caller can tell it from a reply.
                return null;
            }
        return objDTO;
    }
}
