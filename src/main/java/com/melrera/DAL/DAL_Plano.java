/*
 * Fetches plan data as a DTO_Plano in the background. A GET to the base address followed by
 * params[0] returns JSON, and only the field under the key params[1] is mapped by Gson. A 401 or
 * 500 status, or any exception, yields null rather than a DTO.
 */
package com.melrera.DAL;

import android.os.AsyncTask;

import com.melrera.DTO.DTO_Plano;
import com.melrera.helpers.ConvertJsonToObject;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.util.Map;

public class DAL_Plano extends AsyncTask<String, Void, DTO_Plano> {

    private final static String EnderecoUrl = System.getProperty("meuplano.servico", "https://api.fundopensao.example/ServicoMobile.svc");

    @Override
    protected DTO_Plano doInBackground(String... params) {
        DTO_Plano objDTO = new DTO_Plano();
        try {
            OkHttpClient client = new OkHttpClient();
            // params[0] is appended with no separator, so it must begin with its own slash.
            String url = EnderecoUrl + params[0];

            Request request = new Request.Builder().url(url).build();

            Response response = client.newCall(request).execute();
            String jsonRetorno = ConvertJsonToObject.toJSON(ConvertJsonToObject.getFromJSON(response.body().string(), Map.class).get(params[1]));


            // Other statuses, such as 404, are not rejected here and go on to mapping.
            if (response.code() == 401 || response.code() == 500) {
                throw new Exception(jsonRetorno);
            }

            objDTO = new Gson().fromJson(new JsonParser().parse(jsonRetorno).getAsJsonObject(), DTO_Plano.class);

        } catch (Exception e) {

            e.printStackTrace();
            // A failure gives null, so that the caller can tell it from a reply.
            return null;
        }

        return objDTO;
    }
}
