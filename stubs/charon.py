"""Stand-in for the sign-in server (the account service that the app's Charon client calls), which
can't be had. backend.py serves it under /charon/ (the app's SECURITY_SERVICE address points there).

It accepts the accounts listed in data.json ("accounts": email, the Charon password hash, whether
the e-mail is verified, names, social sign-in tokens) and refuses every other sign-in. A session is
a pair of JWT cookies signed here: "jwt" (who the user is) and "jwts" (a fresh sign-in with the
password, for changes to the account). Sign-ups join the accounts for as long as the server runs.
The mails that the service would send (verification codes, password resets) are kept in an outbox
that GET /charon/outbox lists. Answers are Charon's envelope: {"success", "data"} or
{"success": false, "error": {"type", "message"}}.
"""
import base64
import hashlib
import hmac
import json
import secrets
import threading
import time
import unicodedata
import uuid
from http.cookies import SimpleCookie
from urllib.parse import parse_qs, urlparse

JWT_SECONDS, JWTS_SECONDS = 3600, 900


class Refused(Exception):
    def __init__(self, status, type_, message, cookies=None):
        super().__init__(message)
        self.status, self.type, self.cookies = status, type_, cookies or {}


def password_hash(password):
    """The hash that the Charon client sends: SHA-256 of the NFKC form, in hex."""
    return hashlib.sha256(unicodedata.normalize('NFKC', password).encode()).hexdigest()


def b64(raw):
    return base64.urlsafe_b64encode(raw).rstrip(b'=').decode()


def unb64(text):
    return base64.urlsafe_b64decode(text + '=' * (-len(text) % 4))


class Charon:
    def __init__(self, data):
        self.accounts = {a['email'].lower(): dict(a) for a in data.get('accounts', [])}
        self.insecure = {password_hash(p) for p in data.get('insecurePasswords', [])}
        self.key = secrets.token_bytes(32)
        self.outbox, self.lock = [], threading.Lock()

    # tokens
    def token(self, account, secure):
        now = int(time.time())
        claims = {'sub': account['uuid'], 'email': account['email'], 'authenticated': bool(account.get('active')),
                  'weak_password': bool(account.get('weakPassword')), 'phone_verified': False,
                  'picture': account.get('picture'), 'iat': now,
                  'exp': now + (JWTS_SECONDS if secure else JWT_SECONDS)}
        signing = b64(json.dumps({'alg': 'HS256', 'typ': 'JWT'}).encode()) + '.' + b64(json.dumps(claims, separators=(',', ':')).encode())
        return signing + '.' + b64(hmac.new(self.key, signing.encode(), hashlib.sha256).digest())

    def session(self, account, secure):
        cookies = {'jwt': self.token(account, False)}
        if secure and account.get('active'):
            cookies['jwts'] = self.token(account, True)
        return cookies

    def holder(self, token):
        """The account that a JWT of this server names, or None when it is not one, or expired."""
        try:
            signing, signature = token.rsplit('.', 1)
            expected = b64(hmac.new(self.key, signing.encode(), hashlib.sha256).digest())
            claims = json.loads(unb64(signing.split('.')[1]))
        except (ValueError, AttributeError):
            return None
        if not hmac.compare_digest(signature, expected) or claims.get('exp', 0) < time.time():
            return None
        return next((a for a in self.accounts.values() if a['uuid'] == claims.get('sub')), None)

    def signed_in(self, cookies):
        account = self.holder(cookies.get('jwt', ''))
        if account is None:
            raise Refused(401, 'UNAUTHORIZED', 'No valid session')
        return account

    def mail(self, account, kind, **content):
        self.outbox.append(dict(content, to=account['email'], kind=kind))

    def verification(self, account):
        account['verificationCode'] = '%06d' % secrets.randbelow(1000000)
        self.mail(account, 'verification', code=account['verificationCode'])

    # endpoints: each returns (data, cookies) or raises Refused
    def login(self, body, cookies):
        account = self.accounts.get(str(body.get('identifier', '')).lower())
        sent = body.get('passwordHash') or password_hash(body.get('password') or '')
        if account is None or not hmac.compare_digest(sent, account.get('passwordHash', '')):
            raise Refused(401, 'UNAUTHORIZED', 'The e-mail or password is wrong')
        account['weakPassword'] = body.get('passwordMeetsMinLength') is False
        if not account.get('active'):
            raise Refused(403, 'UNVERIFIED_EMAIL', 'The e-mail is not verified', self.session(account, False))
        return None, self.session(account, True)

    def register(self, body, cookies):
        email = str(body.get('email') or '').strip()
        if '@' not in email:
            raise Refused(400, 'BAD_REQUEST', 'An e-mail is required')
        if email.lower() in self.accounts:
            raise Refused(409, 'PRIMARY_OR_VERIFIED_EMAIL_EXISTS', 'An account with this e-mail exists')
        if body.get('passwordHash') in self.insecure:
            raise Refused(400, 'PASSWORD_INSECURE', 'The password is too common')
        account = {'uuid': str(uuid.uuid4()), 'email': email, 'passwordHash': body.get('passwordHash') or '',
                   'active': False, 'emailOptIn': bool((body.get('preferences') or {}).get('emailOptIn'))}
        self.accounts[email.lower()] = account
        self.verification(account)
        return None, self.session(account, False)

    def send_verify(self, body, cookies):
        account = self.signed_in(cookies)
        if str(body.get('email', '')).lower() != account['email'].lower():
            raise Refused(400, 'EMAIL_NOT_ASSOCIATED_AND_VERIFIED', 'The e-mail is not this account\'s')
        self.verification(account)
        return None, {}

    def verify(self, body, cookies):
        account = self.signed_in(cookies)
        code = account.get('verificationCode')
        if not code or not hmac.compare_digest(str(body.get('verificationCode', '')), code):
            raise Refused(400, 'INVALID_VERIFICATION', 'The verification code is wrong')
        account['active'], account['verificationCode'] = True, None
        return None, self.session(account, True)

    def reset_password(self, body, cookies):
        account = self.accounts.get(str(body.get('email', '')).lower())
        if account is None:
            raise Refused(404, 'INVALID_USER', 'No account has this e-mail')
        self.mail(account, 'password reset', token=secrets.token_urlsafe(16))
        return None, {}

    def refresh(self, body, cookies):
        if not cookies.get('jwt'):
            return None, {}
        account = self.holder(cookies['jwt'])
        if account is None:
            raise Refused(401, 'INVALID_USER', 'The session names no account')
        return None, self.session(account, self.holder(cookies.get('jwts', '')) is account)

    def logout(self, body, cookies):
        return None, {'jwt': '', 'jwts': ''}

    def social(self, body, cookies):
        provider = str(body.get('provider', '')).lower()
        options = body.get('providerOptions') or {}
        token = options.get('idToken') or options.get('accessToken')
        account = next((a for a in self.accounts.values() if token and a.get(provider) == token), None)
        if account is None:
            raise Refused(401, 'SOCIAL_PROVIDER', 'The %s token names no account' % provider)
        return None, self.session(account, True)

    def profile(self, body, cookies):
        account = self.signed_in(cookies)
        return {'attributes': {k: account.get(k) for k in ('firstName', 'lastName', 'postalCode')},
                'emails': {'primary': {'address': account['email'], 'verified': bool(account.get('active'))},
                           'secondary': []}}, {}

    ROUTES = {('POST', 'login'): login, ('POST', 'register'): register, ('POST', 'sendVerify'): send_verify,
              ('POST', 'verify'): verify, ('POST', 'resetPassword'): reset_password, ('GET', 'session'): refresh,
              ('POST', 'logout'): logout, ('POST', 'socialAuth'): social, ('GET', 'me'): profile}

    def answer(self, method, endpoint, headers, body):
        """(status, payload, cookies to set) for one request to the service."""
        jar = SimpleCookie(headers.get('Cookie') or '')
        cookies = {name: morsel.value for name, morsel in jar.items()}
        bearer = (headers.get('Authorization') or '').replace('Bearer ', '', 1).split(',')
        for token in filter(None, bearer):
            cookies.setdefault('jwts' if len(bearer) == 2 and token == bearer[0] else 'jwt', token)
        route = self.ROUTES.get((method, endpoint))
        if route is None:
            return 404, {'success': False, 'error': {'type': 'NOT_FOUND', 'message': endpoint}}, {}
        try:
            request = json.loads(body or b'{}')
        except ValueError:
            return 400, {'success': False, 'error': {'type': 'BAD_REQUEST', 'message': 'The body is not JSON'}}, {}
        with self.lock:
            try:
                data, set_cookies = route(self, request if isinstance(request, dict) else {}, cookies)
            except Refused as e:
                return e.status, {'success': False, 'error': {'type': e.type, 'message': str(e)}}, e.cookies
        return 200, {'success': True, 'data': data}, set_cookies

    def serve(self, handler, method, body=b''):
        """Answers a request that backend.py's handler got for /charon/..."""
        url = urlparse(handler.path)
        endpoint = '/'.join(p for p in url.path.split('/')[2:] if p)
        if method == 'GET' and endpoint == 'outbox':
            email = (parse_qs(url.query).get('email') or [''])[0].lower()
            with self.lock:
                status, payload, cookies = 200, [m for m in self.outbox if m['to'].lower() == email or not email], {}
        else:
            status, payload, cookies = self.answer(method, endpoint, handler.headers, body)
        raw = json.dumps(payload).encode()
        handler.send_response(status)
        handler.send_header('Content-Type', 'application/json')
        for name, value in cookies.items():
            handler.send_header('Set-Cookie', '%s=%s; Path=/%s' % (name, value, '' if value else '; Max-Age=0'))
        handler.send_header('Content-Length', str(len(raw)))
        handler.end_headers()
        handler.wfile.write(raw)
