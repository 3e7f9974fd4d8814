package com.melrera.DAL;

import android.os.AsyncTask;

import com.melrera.DTO.DTO_DadosDash;
import com.melrera.helpers.ConvertJsonToObject;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.util.Map;

/**
 * Loads a DTO_DadosDash in the background. params[0] must start with a slash because it is
 * appended directly to EnderecoUrl.
 */
public class DAL_Dashboard extends AsyncTask<String, Void, DTO_DadosDash> {

    private final static String EnderecoUrl = System.getProperty("meuplano.servico", "https://api.fundopensao.example/ServicoMobile.svc");

    @Override
    protected DTO_DadosDash doInBackground(String... params) {
        DTO_DadosDash objDTO = new DTO_DadosDash();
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

            // getAsJsonObject throws if the field under params[1] holds an array or a plain value.
            // The caller then receives null.
            objDTO =  new Gson().fromJson(new JsonParser().parse(jsonRetorno).getAsJsonObject(),DTO_DadosDash.class);

        } catch (Exception e) {

            e.printStackTrace();
            // A failure gives null, so that the caller can tell it from a reply.
            return null;
        }

        return objDTO;
    }
}
