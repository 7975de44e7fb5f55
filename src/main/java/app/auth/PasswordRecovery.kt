package app.auth

import activation.ActivationApi

/** Account recovery calls of the member profile service: activation mails. */
class PasswordRecovery(val activationApi: ActivationApi)
