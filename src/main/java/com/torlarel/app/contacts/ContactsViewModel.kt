package com.torlarel.app.contacts

import android.content.Context
import android.telephony.PhoneNumberUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remote.ApiErrorResponse
import app.remote.ApiSuccessResponse
import kotlinx.coroutines.launch
import events.SingleLiveEvent as IntEncoding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.remote.ServiceHolder
import app.contacts.PhoneNumbersLoader
import app.contacts.ContactData as Contact

/**
 * Expects a loader that returns the user's phone numbers as strings.
 */
class ContactsViewModel(
    val context: Context,
    val networkDataSource: ServiceHolder
) : ViewModel() {

    @JvmField val mutableContacts = MutableLiveData<List<Contact>>()
    val contacts: MutableLiveData<List<Contact>> = mutableContacts

    /** True while an invite is being prepared (the picker shows its loader). */
    @JvmField val mutablePhones = IntEncoding<Boolean>()
    @JvmField val phones: IntEncoding<Boolean> = mutablePhones

    /** The contacts shown: the search results (ContactSearchTask posts to mutableContacts). */
    @JvmField val filtered: MutableLiveData<List<Contact>> = mutableContacts

    /** An SMS to send: (phone number, message). */
    @JvmField val messages = IntEncoding<Pair<String, String>>()

    @JvmField val mutableErrors = IntEncoding<String>()
    @JvmField val errors: IntEncoding<String> = mutableErrors

    @JvmField var cachedNumbers: List<Contact> = emptyList()
    @JvmField var initialized = true

    /** True while the contacts are being read. */
    @JvmField val loading = MutableLiveData(false)

    /**
     * Asks the server for an invite link for the phone number, then posts the SMS to send
     * (number, link) to messages; a failure goes to errors. The loader (phones) goes off either way.
     */
    fun generateInvite(phone: String) {
        viewModelScope.launch {
            val response = networkDataSource.service.generateInviteLink(phone)
            mutablePhones.value = false
            if (response is ApiSuccessResponse) {
                messages.value = Pair(phone, response.body.data.shareUrl)
            } else if (response is ApiErrorResponse) {
                mutableErrors.value = response.message
            }
        }
    }

    /**
     * contactNum must be non-empty, since first() throws on an empty string. A leading digit, "("
     * or "+" counts as a number.
     */
    fun isPhoneNumber(contactNum: String) : Boolean {
        return ( contactNum.first().isDigit() || contactNum.contains("(") || contactNum.contains("+") )
    }

    // Loads the numbers off the main thread, normalizes them to US format and drops duplicates.
    suspend fun loadFormattedNumbers(userId: Long): List<String> {
        return withContext(Dispatchers.IO) {
            @Suppress("UNCHECKED_CAST")
            PhoneNumbersLoader(context, userId, null).invokeSuspend(Unit) as List<String>
        }.map { it.filterNot { s -> s.isWhitespace() } }
            .map {
                PhoneNumberUtils.stripSeparators(it)
            }.map {
                // distinct() runs after formatting, so "5551234567" and "555-123-4567" both become
                // "(555) 123-4567" and collapse to one entry.
                PhoneNumberUtils.formatNumber(it, "US")
            }.distinct()
    }
}
