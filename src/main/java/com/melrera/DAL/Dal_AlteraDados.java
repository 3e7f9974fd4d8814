/*
 * Posts a participant data update, a JSON text, to the "AtualizacaoDadosCadastraisProd" path of
 * the service, and reports the outcome through the returned object. doInBackground builds the URL
 * from the base address, opens a connection, and writes params[0] as UTF-8. It then checks the
 * status code: a 2xx status gives an empty DTO_AlteraDadosParticipante, while any other status or
 * a caught I/O exception gives null.
 */
package com.melrera.DAL;

import android.net.Uri;
import android.os.AsyncTask;

import com.melrera.DTO.DTO_AlteraDadosParticipante;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Sends a participant data update, a JSON text, as an HTTP POST off the UI thread. The String
 * varargs given to execute() arrive here as params. Gives null when the update failed.
 */
public class Dal_AlteraDados extends AsyncTask<String, Void, DTO_AlteraDadosParticipante>
{
    /**
     * The system property "meuplano.servico" replaces the base address when set; otherwise the
     * built-in address is used. The value is read once, when the class loads.
     */
    private final static String EnderecoUrl = System.getProperty("meuplano.servico", "https://servico.previdencia.example/ServicoMobile.svc");

    @Override
    protected DTO_AlteraDadosParticipante doInBackground(String... params)
    {

        // appendPath adds one encoded segment, so the request goes to the base path followed by
        // "/AtualizacaoDadosCadastraisProd".
        Uri builtUri = Uri.parse(EnderecoUrl).buildUpon()
                .appendPath("AtualizacaoDadosCadastraisProd")
                .build();

        URL url = null;
        try
        {
            url = new URL(builtUri.toString());
        }
        catch (MalformedURLException e)
        {
            e.printStackTrace();

        }

        HttpURLConnection urlConnection = null;

        try
        {
            urlConnection = (HttpURLConnection) url.openConnection();
        }
        catch (IOException e)
        {
            e.printStackTrace();

        }

        try
        {
            urlConnection.setRequestMethod("POST");

            urlConnection.setDoOutput(true);


            urlConnection.setRequestProperty("Content-Type", "application/json; charset=utf-8");

            urlConnection.connect();

            OutputStream os = urlConnection.getOutputStream();

            DataOutputStream wr = new DataOutputStream(os);
            // Only the first vararg is sent, encoded as UTF-8 to match the charset declared in the
            // Content-Type header.
            wr.write(params[0].getBytes("UTF-8"));
            urlConnection.getContentType();

            os.flush();
            wr.flush();

            os.close();
            wr.close();

            // Any 2xx status is a success.
            if (urlConnection.getResponseCode() / 100 == 2) {
                // Integer division groups 200 to 299 together. For example, 204/100 = 2 succeeds,
                // while 302/100 = 3 falls through to return null. The returned object carries no
                // field values.
                return new DTO_AlteraDadosParticipante();
            }
        }
        catch (MalformedURLException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
         finally {

            // Runs after both success and caught exceptions, so the connection is released on
            // every path through the try.
            urlConnection.disconnect();
        }

        return null;
    }


}
