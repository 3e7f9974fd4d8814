/*
 * Fetches dashboard data as a DTO_DadosDashAssistido on a worker thread. doInBackground sends a
 * GET to the base address followed by params[0], extracts the field named by params[1] from the
 * JSON reply, and maps it with Gson. Any failure, including a 401 or 500 status, returns null.
 */
package com.melrera.DAL;

import android.os.AsyncTask;

import com.melrera.DTO.DTO_DadosDashAssistido;
import com.melrera.helpers.ConvertJsonToObject;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.util.Map;

public class DAL_DashboardAssistido extends AsyncTask<String, Void, DTO_DadosDashAssistido> {

    /**
     * Resolved once at class load from the meuplano.servico system property, falling back to the
     * built-in address.
     */
    private static final String EnderecoUrl = System.getProperty("meuplano.servico", "https://api.fundopensao.example/ServicoMobile.svc");

    @Override
    protected DTO_DadosDashAssistido doInBackground(String... params) {
        DTO_DadosDashAssistido objDTO = new DTO_DadosDashAssistido();
        try {
            OkHttpClient client = new OkHttpClient();
            String url = EnderecoUrl + params[0];

            Request request = new Request.Builder().url(url).build();

            Response response = client.newCall(request).execute();
            String jsonRetorno = ConvertJsonToObject.toJSON(ConvertJsonToObject.getFromJSON(response.body().string(), Map.class).get(params[1]));

            if (response.code() == 401 || response.code() == 500) {
                throw new Exception(jsonRetorno);
            }

            // getAsJsonObject needs the extracted field to be a JSON object. An array or a plain
            // value throws here, and the task returns null.
            objDTO = new Gson().fromJson(new JsonParser().parse(jsonRetorno).getAsJsonObject(), DTO_DadosDashAssistido.class);

        } catch (Exception e) {

            e.printStackTrace();
            // A failure gives null, so that the caller can tell it from a reply.
            return null;
        }

        return objDTO;
    }
}
