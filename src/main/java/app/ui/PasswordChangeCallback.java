package app.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.HomePageActivity;
import com.sydetec.app.model.User;
import com.sydetec.app.response.UserDTLResponse;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import app.babyname.dao.UserDaoImpl;
import app.ui.util.UIUtility;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PasswordChangeCallback implements Callback<UserDTLResponse>
{
    public final ResetPasswordTask task;

    public PasswordChangeCallback(ResetPasswordTask task)
    {
        this.task = task;
    }

    @Override
    public void onResponse(Call<UserDTLResponse> call, Response<UserDTLResponse> response)
    {
        UIUtility.dismissDialogSafely(task.activity.progressDialog);

        if (response.isSuccessful())
        {
            final UserDTLResponse userDTLResponse = response.body();
            if (userDTLResponse == null)
            {
                return;
            }

            final User user = userDTLResponse.getUser();

            if (user != null && user.getUserId() != 0)
            {
                new AsyncTask<Void, Void, Void>()
                {
                    @Override
                    public Void doInBackground(Void... voidArr)
                    {
                        ((UserDaoImpl) SydetecApp.database.getUserDao()).insertUser(user);
                        SydetecApp.session.setLoggedIn(true);
                        SydetecApp.session.setUserId(user.getUserId());

                        ((UserDaoImpl) SydetecApp.database.getUserDao()).deleteUser(((UserDaoImpl) SydetecApp.database.getUserDao()).getUser(user.getUserId()));
                        ((UserDaoImpl) SydetecApp.database.getUserDao()).insertUser(user);

                        return null;
                    }

                    @Override
                    public void onPostExecute(Void voidArr)
                    {
                        Intent intent = new Intent(task.activity, HomePageActivity.class);
                        intent.putExtra("text", "Password Changed Successfully!");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                        task.activity.startActivity(intent);
                    }

                }.execute(new Void[0]);
                return;
            }
        }
        else
        {
            if (response.raw().code() == 401)
            {
                new AlertDialog.Builder(task.activity).setTitle("Problem").setMessage("Unauthorized").setCancelable(false)
                        .setNeutralButton("Ok", DismissAlertListener.INSTANCE).show();
                return;
            }

            ResponseBody errorBody = response.errorBody();
            if (errorBody != null)
            {
                try
                {
                    String errorBodyString = errorBody.string();
                    JSONObject jsonObject = new JSONObject(errorBodyString);

                    String message = jsonObject.getString("message");
                    if (message == null)
                    {
                        message = "Something is not right. Please try Again!";
                    }

                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(task.activity);
                    builder.setTitle("Problem");
                    builder.setMessage(message);
                    builder.setPositiveButton("Ok", DismissNoticeListener.INSTANCE);
                    builder.show();
                    return;
                }
                catch (IOException | JSONException ex)
                {
                    ex.printStackTrace();
                    UIUtility.showErrorDialog(task.activity);
                    return;
                }
            }
        }

        UIUtility.showErrorDialog(task.activity);

    }

    @Override
    public void onFailure(Call<UserDTLResponse> call, Throwable throwable) {
        UIUtility.dismissDialogSafely(task.activity.progressDialog);
        UIUtility.showErrorDialog(task.activity);
    }
}
