/*
 * Loads a contribution statement as a DTO_ExtratoContribuicao off the main thread. A GET to the
 * base address plus params[0] returns a JSON object. The value under the key params[1] is
 * extracted, re-serialized and mapped by Gson. A 401 or 500 status, a malformed reply or a missing
 * param all produce null.
 */
package com.melrera.DAL;

import android.os.AsyncTask;

import com.melrera.DTO.DTO_ExtratoContribuicao;
import com.melrera.helpers.ConvertJsonToObject;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.util.Map;

public class DAL_ExtratoContribuicao extends AsyncTask<String, Void, DTO_ExtratoContribuicao> {

    private final static String EnderecoUrl = System.getProperty("meuplano.servico", "https://api.fundopensao.example/ServicoMobile.svc");

    @Override
    protected DTO_ExtratoContribuicao doInBackground(String... params) {
        DTO_ExtratoContribuicao objDTO = new DTO_ExtratoContribuicao();
        try {
            OkHttpClient client = new OkHttpClient();
            // params[0] is concatenated as is, for example "/x?id=7" after the base address, so it
            // needs its own leading slash.
            String url = EnderecoUrl + params[0];

            Request request = new Request.Builder().url(url).build();

            Response response = client.newCall(request).execute();
            String jsonRetorno = ConvertJsonToObject.toJSON(ConvertJsonToObject.getFromJSON(response.body().string(), Map.class).get(params[1]));


            if (response.code() == 401 || response.code() == 500) {
                throw new Exception(jsonRetorno);
            }

            // The extracted value must be a JSON object whose fields match
            // DTO_ExtratoContribuicao; otherwise getAsJsonObject throws and the result is null.
            objDTO = new Gson().fromJson(new JsonParser().parse(jsonRetorno).getAsJsonObject(), DTO_ExtratoContribuicao.class);

        } catch (Exception e) {

            e.printStackTrace();
            // A failure gives null, so that the caller can tell it from a reply.
            return null;
        }

        return objDTO;
    }
}
