/*
 * Fetches payroll-type data as a DTO_TipoFolha on a worker thread. doInBackground calls the base
 * address plus params[0] with a blocking GET, pulls the field named by params[1] out of the JSON
 * reply, and maps it with Gson. A 401 or 500 status, or any thrown exception, returns null.
 */
package com.melrera.DAL;

import android.os.AsyncTask;

import com.melrera.DTO.DTO_TipoFolha;
import com.melrera.helpers.ConvertJsonToObject;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.util.Map;

public class DAL_TipoFolha extends AsyncTask<String, Void, DTO_TipoFolha> {

    private final static String EnderecoUrl = System.getProperty("meuplano.servico", "https://api.fundopensao.example/ServicoMobile.svc");

    @Override
    protected DTO_TipoFolha doInBackground(String... params) {
        DTO_TipoFolha objDTO = new DTO_TipoFolha();
        try {
            OkHttpClient client = new OkHttpClient();
            String url = EnderecoUrl + params[0];

            Request request = new Request.Builder().url(url).build();

            Response response = client.newCall(request).execute();
            // The body is first read as a Map so that just the params[1] entry survives, then
            // written back to JSON text for the parse below.
            String jsonRetorno = ConvertJsonToObject.toJSON(ConvertJsonToObject.getFromJSON(response.body().string(), Map.class).get(params[1]));

            if (response.code() == 401 || response.code() == 500) {
                throw new Exception(jsonRetorno);
            }

            // This mapping succeeds only when the extracted field is a JSON object.
            objDTO = new Gson().fromJson(new JsonParser().parse(jsonRetorno).getAsJsonObject(), DTO_TipoFolha.class);

        } catch (Exception e) {

            e.printStackTrace();
            // A failure gives null, so that the caller can tell it from a reply.
            return null;
        }

        return objDTO;
    }
}
