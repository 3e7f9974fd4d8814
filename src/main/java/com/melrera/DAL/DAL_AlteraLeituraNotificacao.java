/*
 * Marks a notification as read, judging by its name, on a background thread and maps the service's
 * reply to a DTO_Msg. doInBackground sends a GET to the base address followed by params[0], keeps
 * only the JSON field named by params[1], and lets Gson map that field. A 401 or 500 status, or
 * any exception, yields null.
 */
package com.melrera.DAL;

import android.os.AsyncTask;

import com.melrera.DTO.DTO_Msg;
import com.melrera.helpers.ConvertJsonToObject;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.util.Map;

public class DAL_AlteraLeituraNotificacao extends AsyncTask<String, Void, DTO_Msg> {

    /**
     * Read once, when the class loads; setting the meuplano.servico system property before then
     * replaces the default base address.
     */
    private final static String EnderecoUrl = System.getProperty("meuplano.servico", "https://api.fundopensao.example/ServicoMobile.svc");

    @Override
    protected DTO_Msg doInBackground(String... params) {
        DTO_Msg objDTO = new DTO_Msg();
        try {
            OkHttpClient client = new OkHttpClient();
            String url = EnderecoUrl + params[0];

            Request request = new Request.Builder().url(url).build();
            Response response = client.newCall(request).execute();

            String jsonRetorno = ConvertJsonToObject.toJSON(ConvertJsonToObject.getFromJSON(response.body().string(),Map.class).get(params[1]));


            if (response.code() == 401 || response.code() == 500)
            {
                throw new Exception(jsonRetorno);
            }

            objDTO =  new Gson().fromJson(new JsonParser().parse(jsonRetorno).getAsJsonObject(),DTO_Msg.class);

        } catch (Exception e) {

            e.printStackTrace();
            // A failure gives null, so that the caller can tell it from a reply.
            return null;
        }

        return objDTO;
    }
}
