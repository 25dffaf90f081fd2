/*
 * Signs a user in with a phone number and a four-character TV key. A click on the login button
 * checks both fields, then asks the server for a user id through ApiClient, showing the progress
 * view while the call runs. A non-empty id is stored in PreferenceCache under USER_ID and the
 * screen is replaced by MainActivity; any other outcome shows an error popup. Two EditText
 * extensions at the end wrap TextWatcher so a single lambda receives the text.
 */
package com.tv.runmawi.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.tv.runmawi.R
import com.tv.runmawi.api.ApiClient
import com.tv.runmawi.databinding.ActivityLoginBinding
import com.tv.runmawi.model.UserId
import com.tv.runmawi.model.UserIdResponse
import com.tv.runmawi.utils.PopupDialog
import com.tv.runmawi.utils.PreferenceCache
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginActivity : BaseActivity<ActivityLoginBinding>() {

    /**
     * Holds the request started by the latest valid login click; each click replaces it with a new
     * call.
     */
    private var userIdService: Call<UserIdResponse>? = null
    override fun getLayoutResource(): Int = R.layout.activity_login

    override fun showProgress() {
        binding.loading.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        binding.loading.visibility = View.GONE
    }

    override fun getViewBinging(): ActivityLoginBinding = ActivityLoginBinding.inflate(layoutInflater)

    /**
     * Both fields are lateinit and are filled from the inputs on every login click, before
     * requestUserId reads them.
     */
    private lateinit var phone: String
    private lateinit var tvKey: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Once a 4-character key is entered, move focus on to the login button
        binding.password.onTextChanged {
            Log.d("RunmawviInput", " ${it.length}")
            // Only an exact length of 4 triggers this, so typing a fifth character does nothing,
            // while deleting back down to four triggers it again.
            if(it.length == 4){
                binding.password.clearFocus()
                this.hideKeyboard()
                binding.login.requestFocus()
            }
        }
        binding.login.setOnClickListener{
            phone = binding.username.text.toString()
            tvKey = binding.password.text.toString()
            // Checks run in order, so when both fields are empty only the phone popup appears;
            // neither value is trimmed, so spaces alone pass.
            when {
                phone.isEmpty() -> {
                    showPhoneError()
                }
                tvKey.isEmpty() -> {
                    showTvKeyError()
                }
                else -> {
                    requestUserId()
                }
            }
        }
    }

    private fun showPhoneError() {
        // A dialog needs a live window, so the popup is skipped once the activity is finishing or
        // destroyed.
        if(!isFinishing && !isDestroyed) {
            PopupDialog(this, "Error", "Please enter phone number.", "OK", null).show()
        }
    }

    private fun showTvKeyError() {
        if(!isFinishing && !isDestroyed) {
            PopupDialog(this, "Error", "Please enter Tv key.", "OK", null).show()
        }
    }

    private fun requestUserId() {
        showProgress()
        userIdService = ApiClient.buildApi(ApiClient.API_BASE_URL)?.getUserId(phone, tvKey)
        // The call runs asynchronously and Retrofit on Android delivers these callbacks on the
        // main thread, so the views can be updated directly.
        userIdService?.enqueue(object : Callback<UserIdResponse>{
            override fun onResponse(
                call: Call<UserIdResponse>,
                response: Response<UserIdResponse>
            ) {
                hideProgress()
                // Success needs a 2xx status, a non-null users object and a non-empty id; for
                // example a 200 reply whose id is "" goes to onIdErrorReceived.
                if(response.isSuccessful && response.body()?.users !=null && !response.body()?.users?.id.isNullOrEmpty())
                    onIdReceived(response.body()?.users)
                else onIdErrorReceived()
            }

            // Reached on network or conversion failures; HTTP error statuses arrive in onResponse
            // instead.
            override fun onFailure(call: Call<UserIdResponse>, t: Throwable) {
                hideProgress()
                onError()
            }
        })
    }

    private fun onIdReceived(users: UserId?) {
        users?.apply {
            // The stored id is what Splash checks on the next start to skip this screen.
            PreferenceCache.getInstance(applicationContext).putString(PreferenceCache.USER_ID,id)
            launchMainActivity()
        }
    }

    private fun onIdErrorReceived() {
        if(!isFinishing && !isDestroyed) {
            PopupDialog(this, "Error", "Sign in Error.", "OK", null).show()
        }
    }

    private fun onError() {
        if(!isFinishing && !isDestroyed) {
            PopupDialog(this, "Error", "Error loading data from server.", "OK", null).show()
        }
    }

    private fun launchMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes the login screen, so back from MainActivity does not return here.
        finish()
    }

    /**
     * Hides the soft keyboard using the window token of whichever view has focus, and does nothing
     * when no view is focused.
     */
    fun hideKeyboard() {
        val view = currentFocus
        if(view !=null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}

fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            // The string template turns a null Editable into the text "null" rather than passing
            // null.
            afterTextChanged.invoke("$editable")
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }
    })
}

/**
 * Passes the whole current text on every change, not only the changed range; the password watcher
 * above relies on this to read the length.
 */
fun EditText.onTextChanged(onTextChanged: (String) -> Unit) {
    addTextChangedListener(object: TextWatcher{
        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            onTextChanged.invoke(s.toString())
        }

        override fun afterTextChanged(p0: Editable?) {

        }
    })
}
