package com.melrera.DAL;

import android.os.AsyncTask;

import com.melrera.DTO.DTO_Msg;
import com.melrera.helpers.ConvertJsonToObject;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.util.ArrayList;
import java.util.Map;

/**
 * Fetches a list of DTO_Msg. params[0] is the path after EnderecoUrl and params[1] the reply field
 * holding a JSON array.
 */
public class DAL_Notificacoes extends AsyncTask<String, Void, ArrayList<DTO_Msg>> {

    private final static String EnderecoUrl = System.getProperty("meuplano.servico", "https://api.fundopensao.example/ServicoMobile.svc");

    @Override
    protected ArrayList<DTO_Msg> doInBackground(String... params) {

        ArrayList<DTO_Msg> lista = new ArrayList<DTO_Msg>();
        try {
            OkHttpClient client = new OkHttpClient();
            String url = EnderecoUrl + params[0];

            Request request = new Request.Builder().url(url).build();

            Response response = client.newCall(request).execute();

            // Only a 200 reply is parsed. Any other status is a failure, and its body is closed.
            if (response.code() == 200)
            {
                String jsonRetorno = ConvertJsonToObject.toJSON(ConvertJsonToObject.getFromJSON(response.body().string(), Map.class).get(params[1]));

                if (response.code() == 401 || response.code() == 500)
                {
                    throw new Exception(jsonRetorno);
                }

                Gson gson = new Gson();

                JsonParser parser = new JsonParser();
                // getAsJsonArray throws if the field is not an array, which is a failure.
                JsonArray array = parser.parse(jsonRetorno).getAsJsonArray();

                for(JsonElement obj : array )
                {
                    // If mapping an element throws, the call fails as a whole.
                    DTO_Msg objMsg = gson.fromJson( obj, DTO_Msg.class );

                    lista.add(objMsg);

                }
            }
            else
            {
                response.body().close();
                return null;
            }

        } catch (Exception e) {

            e.printStackTrace();
            // A failure gives null, so that the caller can tell it from an empty list.
            return null;
        }

        return lista;
    }

}
