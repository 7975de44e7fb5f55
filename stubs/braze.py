#!/usr/bin/env python3
"""Plain stand-in for the Braze service that the app's Braze SDK talks to (the messaging service
can't be had).

It answers the two calls that the SDK makes for the app's jobs, both POSTed JSON under /api/v3/:
- /api/v3/data (sessions, events, attributes): answered with the server configuration when the
  SDK asks for it ("respond_with": {"config": ...}), with content cards switched on;
- /api/v3/content_cards/sync: the content cards of the data file (braze.json) that the inbox lists.
  A first sync (last_full_sync_at 0) gets every card as a full sync; a later one gets the cards
  created since its last_card_updated_at. Each card goes out in the SDK's card format.
Anything else is 404; a body that is not a JSON object is 400.

    python3 stubs/braze.py [--port 8643] [--data stubs/braze.json]

It prints "listening on URL" once it serves; port 0 picks a free port. The SDK is pointed at it
through its endpoint setting (Braze.setEndpointProvider), as stubs.StubBraze does in the tests.
Python 3 standard library only.
"""
import argparse
import json
import os
import sys
import time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

# The SDK's short keys of a content card (its CardKey names).
CARD_KEYS = {'id': 'id', 'type': 'tp', 'created': 'ca', 'expires': 'ea', 'title': 'tt',
             'description': 'ds', 'url': 'u', 'domain': 'dm', 'image': 'i', 'extras': 'e', 'pinned': 'p',
             'dismissible': 'db'}


def card_json(card):
    out = {'v': False, 'cl': False, 'd': False, 'r': False, 't': False, 'p': False, 'db': True, 'ea': -1}
    for name, value in card.items():
        if name in CARD_KEYS:
            out[CARD_KEYS[name]] = value
    return out


def sync(cards, request):
    """The cards to hand a content card sync, from its last sync times."""
    last_full_sync = int(request.get('last_full_sync_at') or 0)
    last_update = int(request.get('last_card_updated_at') or 0)
    full = last_full_sync <= 0
    chosen = cards if full else [c for c in cards if int(c['created']) > last_update]
    newest = max([int(c['created']) for c in cards] + [last_update])
    return {'cards': [card_json(c) for c in chosen], 'full_sync': full,
            'last_full_sync_at': int(time.time()) if full else last_full_sync, 'last_card_updated_at': newest}


def make_handler(cards):
    class Handler(BaseHTTPRequestHandler):
        def send_json(self, status, payload):
            body = json.dumps(payload).encode()
            self.send_response(status)
            self.send_header('Content-Type', 'application/json')
            self.send_header('Content-Length', str(len(body)))
            self.end_headers()
            self.wfile.write(body)

        def do_POST(self):
            try:
                request = json.loads(self.rfile.read(int(self.headers.get('Content-Length') or 0)) or b'{}')
                if not isinstance(request, dict):
                    raise ValueError
            except ValueError:
                return self.send_json(400, {'error': 'The body is not a JSON object'})
            if self.path.endswith('/api/v3/data'):
                answer = {}
                if 'config' in (request.get('respond_with') or {}):
                    answer['config'] = {'time': int(time.time()), 'content_cards': {'enabled': True}}
                return self.send_json(200, answer)
            if self.path.endswith('/api/v3/content_cards/sync'):
                return self.send_json(200, sync(cards, request))
            self.send_json(404, {'error': 'Not found: %s' % self.path})

        def log_message(self, fmt, *args):
            sys.stderr.write('braze: %s\n' % (fmt % args))
    return Handler


def main():
    here = os.path.dirname(os.path.abspath(__file__))
    parser = argparse.ArgumentParser(description=__doc__.split('\n')[0])
    parser.add_argument('--host', default='127.0.0.1')
    parser.add_argument('--port', type=int, default=8643)
    parser.add_argument('--data', default=os.path.join(here, 'braze.json'))
    args = parser.parse_args()
    with open(args.data) as f:
        cards = json.load(f)['cards']
    server = ThreadingHTTPServer((args.host, args.port), make_handler(cards))
    print('listening on http://%s:%d/' % (args.host, server.server_address[1]), flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == '__main__':
    main()
