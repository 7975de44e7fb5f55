#!/usr/bin/env python3
"""Stand-in for the app's own backend (the ElteTra GraphQL endpoint), which can't be had.

It answers the GraphQL operations that the app sends (store page, search, home page, category
pages, offer details, recommended stores) at /graphql, and the REST calls of the mobile API (the
click on an offer's button, resending an activation mail), from the data file beside it (data.json:
stores, offers, categories, home modules and accounts). Each answer is computed from the request: the query document is
parsed and executed against the data, so the app gets the fields it asked for, found by id, by
search text and by page. What the app treats as an error is refused: an unknown id is a GraphQL
error, a malformed request is HTTP 400. A request that carries the sign-in server's session (its
"jwt" cookie) is the signed-in member's: their favorite stores (member.favoriteMerchants, a store's
userAttributes.isFavorited, the nativeFavoriteMerchant mutation) come from their account.

    python3 stubs/backend.py [--port 8642] [--data stubs/data.json]

It also stands in for the analytics collector: the batches of events that the app posts to
<address>/overlord/__wsm.gif (a URL-encoded JSON array of {s, k, v, j, u} entries, "j" holding the
event) are recorded, and GET /overlord/events lists what was received, in order.

It also stands in for the geofencing service that the Radar SDK calls (the SDK's host setting points at
this server): POST /v1/track with a device's location answers with the geofences of the data file
(centre and radius) that the device entered or exited since its last track, and the user's state.

It prints "listening on URL" (the GraphQL address) once it serves; port 0 picks a free port.
Python 3 standard library only.
"""
import argparse
import datetime
import hashlib
import json
import math
import os
import re
import sys
import threading
import uuid
from http.cookies import SimpleCookie
import urllib.parse
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

from charon import Charon


class GraphQLError(Exception):
    pass


class NotFound(Exception):
    """A root field's id names nothing in the data: a GraphQL error on that field."""


# ---- query documents -------------------------------------------------------------------------

TOKEN = re.compile(r'\s+|,|#[^\n]*|(\.\.\.|[{}()\[\]:!$@=]|-?\d+(?:\.\d+)?(?:[eE][+-]?\d+)?|"(?:[^"\\]|\\.)*"|[_A-Za-z]\w*)')


def tokenize(text):
    tokens, pos = [], 0
    while pos < len(text):
        m = TOKEN.match(text, pos)
        if not m:
            raise GraphQLError('Syntax error at %d' % pos)
        if m.group(1):
            tokens.append(m.group(1))
        pos = m.end()
    return tokens


class Parser:
    def __init__(self, text):
        self.tokens, self.i = tokenize(text), 0

    def peek(self):
        return self.tokens[self.i] if self.i < len(self.tokens) else None

    def take(self, expected=None):
        tok = self.peek()
        if tok is None or (expected is not None and tok != expected):
            raise GraphQLError('Expected %s, found %s' % (expected or 'a token', tok))
        self.i += 1
        return tok

    def document(self):
        operations, fragments = {}, {}
        while self.peek() is not None:
            if self.peek() == 'fragment':
                self.take()
                name = self.take()
                self.take('on')
                fragments[name] = (self.take(), self.selection_set())
            elif self.peek() == '{':
                operations[None] = ('query', self.selection_set())
            else:
                kind = self.take()
                name = self.take() if self.peek() not in ('(', '{') else None
                if self.peek() == '(':
                    while self.take() != ')':
                        pass
                operations[name] = (kind, self.selection_set())
        return operations, fragments

    def selection_set(self):
        self.take('{')
        selections = []
        while self.peek() != '}':
            if self.peek() == '...':
                self.take()
                if self.peek() == 'on':
                    self.take()
                    selections.append(('inline', self.take(), self.selection_set()))
                elif self.peek() == '{':
                    selections.append(('inline', None, self.selection_set()))
                else:
                    selections.append(('spread', self.take()))
                continue
            name = self.take()
            alias = name
            if self.peek() == ':':
                self.take()
                name = self.take()
            args = {}
            if self.peek() == '(':
                self.take()
                while self.peek() != ')':
                    key = self.take()
                    self.take(':')
                    args[key] = self.value()
                self.take(')')
            while self.peek() == '@':
                self.take()
                self.take()
                if self.peek() == '(':
                    while self.take() != ')':
                        pass
            subs = self.selection_set() if self.peek() == '{' else None
            selections.append(('field', alias, name, args, subs))
        self.take('}')
        return selections

    def value(self):
        tok = self.take()
        if tok == '$':
            return ('var', self.take())
        if tok == '[':
            items = []
            while self.peek() != ']':
                items.append(self.value())
            self.take(']')
            return ('list', items)
        if tok == '{':
            fields = {}
            while self.peek() != '}':
                key = self.take()
                self.take(':')
                fields[key] = self.value()
            self.take('}')
            return ('object', fields)
        if tok.startswith('"'):
            return ('const', json.loads(tok))
        if tok in ('true', 'false', 'null'):
            return ('const', {'true': True, 'false': False, 'null': None}[tok])
        if re.fullmatch(r'-?\d+', tok):
            return ('const', int(tok))
        if re.fullmatch(r'-?[\d.eE+-]+', tok):
            return ('const', float(tok))
        return ('const', tok)  # an enum value


def arg_value(node, variables):
    kind, val = node
    if kind == 'var':
        return variables.get(val)
    if kind == 'list':
        return [arg_value(v, variables) for v in val]
    if kind == 'object':
        return {k: arg_value(v, variables) for k, v in val.items()}
    return val


# ---- execution -------------------------------------------------------------------------------

# Abstract types of the schema and the object types that belong to them.
POSSIBLE_TYPES = {
    'RedemptionDetail': {'CodeRedemption', 'RebateRedemption', 'SaleRedemption', 'PrintableRedemption'},
    'NativeAppHomePageCollectionContentConnection': {
        'NativeAppHomePageSavingsCollection', 'NativeAppHomePageAdvertiserCollection'},
    'NativeAppHomePageAd': {'NativeAppHomePageSavingsAd', 'NativeAppHomePageLinkAd'},
    'Category': {'StandardCategory', 'DiscoveryExperienceCategory', 'DeeplinkCategory'},
}


def applies(type_condition, typename):
    return type_condition is None or type_condition == typename or \
        typename in POSSIBLE_TYPES.get(type_condition, ())


class Execution:
    def __init__(self, fragments, variables):
        self.fragments, self.variables, self.errors = fragments, variables, []

    def collect(self, selections, typename, into):
        for sel in selections:
            if sel[0] == 'field':
                into.setdefault(sel[1], []).append(sel)
            elif sel[0] == 'inline':
                if applies(sel[1], typename):
                    self.collect(sel[2], typename, into)
            else:
                if sel[1] not in self.fragments:
                    raise GraphQLError('Unknown fragment %s' % sel[1])
                condition, subs = self.fragments[sel[1]]
                if applies(condition, typename):
                    self.collect(subs, typename, into)
        return into

    def execute(self, selections, obj, path):
        fields = self.collect(selections, obj.get('__typename'), {})
        result = {}
        for key, group in fields.items():
            _, _, name, args, _ = group[0]
            if name == '__typename':
                result[key] = obj.get('__typename')
                continue
            if name not in obj:
                raise GraphQLError('Cannot query field "%s" on type "%s"' % (name, obj.get('__typename')))
            value = obj[name]
            if callable(value):
                try:
                    value = value(**{k: arg_value(v, self.variables) for k, v in args.items()})
                except NotFound as e:
                    self.errors.append({'message': str(e.args[0]), 'path': path + [key]})
                    value = None
            subs = [s for field in group if field[4] for s in field[4]]
            result[key] = self.complete(value, subs, path + [key])
        return result

    def complete(self, value, subs, path):
        if value is None or not subs:
            return value
        if isinstance(value, list):
            return [self.complete(v, subs, path + [i]) for i, v in enumerate(value)]
        return self.execute(subs, value, path)


# ---- the data --------------------------------------------------------------------------------

class Backend:
    """Builds the schema's objects from data.json and answers the root fields."""

    def __init__(self, data):
        self.data = data
        self.home = data.get('homeScreens', {})
        data['offers'] = data['offers'] + self.home.get('offers', [])
        self.merchants = {m['uuid']: m for m in data['merchants']}
        self.offers = {o['uuid']: o for o in data['offers']}
        self.categories = {c['tag']: c for c in data['categories']}
        self.accounts = {a['email'].lower(): a for a in data.get('accounts', [])}

    # objects
    def merchant(self, m):
        sitewide = [o for o in self.offers_of(m['uuid']) if o.get('sitewide')]
        return {
            '__typename': 'Merchant', 'id': m['uuid'], 'title': m['title'], 'domain': m['domain'],
            'logoUrl': m['logoUrl'], 'dynamicLogoUrl': m.get('dynamicLogoUrl'),
            'affiliateLink': m.get('affiliateLink'), 'buttonNetwork': m.get('buttonNetwork'),
            'merchantCategory': m.get('category'), 'labels': m.get('labels', []),
            'removesOutclicks': m.get('removesOutclicks', False), 'bgColor': m.get('bgColor'),
            'hasLightBgColor': m.get('hasLightBgColor'),
            'nativeSitewideCBO': self.savings(sitewide[0]) if sitewide else None,
        }

    def advertiser(self, m):
        return {
            '__typename': 'Advertiser', 'uuid': m['uuid'], 'title': m['title'], 'domain': m['domain'],
            'logo': {'__typename': 'Media', 'mediaGroupURL': m['logoUrl']},
            'labels': m.get('labels', []), 'buttonNetwork': m.get('buttonNetwork'),
            'removesOutclicks': m.get('removesOutclicks', False),
        }

    def location(self, o, lat, lon):
        loc = o.get('location')
        return {'__typename': 'Location', lat: loc['lat'], lon: loc['lon']} if loc else None

    def outclick(self, o):
        return '%s/outclick/%s' % (self.merchants[o['merchant']].get('affiliateLink', ''), o['uuid'])

    def redemption_detail(self, o):
        typename = {'CODE': 'CodeRedemption', 'SALE': 'SaleRedemption', 'REBATE': 'RebateRedemption',
                    'PRINTABLE': 'PrintableRedemption'}[o['type']]
        return {
            '__typename': typename, 'channel': o.get('channel', 'ONLINE'), 'title': o['title'],
            'description': o.get('description'), 'expirationDate': o.get('expires'),
            'outclickUrl': self.outclick(o), 'mWebDisplayLink': self.merchants[o['merchant']]['domain'],
            'code': o.get('code'), 'restrictionsLink': o.get('restrictionsLink'),
            'printableUrl': o.get('printableUrl'),
        }

    def savings_redemption(self, o):
        return {
            '__typename': 'Redemption', 'channel': o.get('channel', 'ONLINE'),
            'mWebDisplayLink': self.merchants[o['merchant']]['domain'], 'outclickURL': self.outclick(o),
            'code': o.get('code'), 'endDateUTC': o.get('expires'), 'printableURL': o.get('printableUrl'),
            'type': 'REBATE' if o['type'] == 'PRINTABLE' else o['type'],
        }

    def pixels(self, o, click, render):
        return {'__typename': 'PixelTracking', click: '/track/click/' + o['uuid'],
                render: '/track/render/' + o['uuid']}

    def display_offer(self, o):
        m = self.merchants[o['merchant']]
        merchant = dict(self.merchant(m), nativeSitewideCBO=None)
        return {
            '__typename': 'DisplayOfferModel', 'uuid': o['uuid'], 'displayTitle': o['title'],
            'anchorText': o.get('anchorText'), 'overrideDisplayLink': None,
            'nearestLocation': self.location(o, 'lat', 'lon'),
            'offer': {'__typename': 'OfferModel', 'uuid': o['uuid'], 'title': o['title'],
                      'affiliateLink': m.get('affiliateLink'), 'restrictions': o.get('restrictions', []),
                      'pixelTracking': self.pixels(o, 'clickTrackingUrl', 'renderPixelUrl'),
                      'merchant': merchant, 'redemptions': [self.redemption_detail(o)]},
        }

    def savings(self, o):
        return {
            '__typename': 'InternalSavings', 'uuid': o['uuid'], 'title': o['title'],
            'description': o.get('description'), 'nearestLocation': self.location(o, 'latitude', 'longitude'),
            'nativeSavings': {'__typename': 'NativeSavings', 'anchorText': o.get('anchorText'),
                              'overrideDisplayLink': None},
            'advertiser': self.advertiser(self.merchants[o['merchant']]),
            'pixelTracking': self.pixels(o, 'clickTrackingURL', 'renderPixelURL'),
            'redemptions': [self.savings_redemption(o)],
            'discounts': [{'__typename': 'Discount', 'percentOff': o.get('percentOff'),
                           'amountOff': o.get('amountOff')}],
        }

    def offers_of(self, merchant_uuid):
        return [o for o in self.data['offers'] if o['merchant'] == merchant_uuid]

    # paging over a list: "first" items after the cursor (the index of the last item seen)
    @staticmethod
    def page(items, paging):
        paging = paging or {}
        start = int(paging['after']) + 1 if paging.get('after') not in (None, '') else 0
        first = paging.get('first') or len(items)
        chunk = items[start:start + first]
        end = start + len(chunk) - 1
        return chunk, {'__typename': 'PageInfo', 'hasNextPage': start + first < len(items),
                       'endCursor': str(end) if chunk else None}

    def offers_connection(self, offers, paging):
        chunk, info = self.page(offers, paging)
        return {'__typename': 'DisplayOfferConnection', 'pageInfo': info,
                'edges': [{'__typename': 'DisplayOfferEdge', 'node': self.display_offer(o)} for o in chunk]}

    # root fields
    def root(self, account=None):
        return {
            **self.home_screens(),
            'merchant': lambda uuid: self.favorited(self.find_merchant(uuid), account),
            'nativeOffersForPage': self.offers_for_page,
            'geoTargetedOffersForNativeStorePage': self.geo_targeted,
            'content': lambda: {'__typename': 'Content', 'autocomplete': self.autocomplete},
            'nativeAppHomePage': self.home_page,
            'recommendedMerchantsForUser': self.recommended,
            'offer': self.offer_details,
            'member': lambda: self.member(account),
            'nativeSearchLandingMerchantsForUser': self.search_landing_merchants,
        }

    def search_landing_merchants(self, id=None):
        """The stores that the search screen leads with: those with offers, the most offers first."""
        stores = [m for m in self.data['merchants'] if self.offers_of(m['uuid'])]
        stores.sort(key=lambda m: (-len(self.offers_of(m['uuid'])), m['title']))
        return {'__typename': 'MerchantCollection', 'title': 'Popular stores',
                'merchants': [self.merchant(m) for m in stores]}

    def find_merchant(self, uuid):
        if uuid not in self.merchants:
            raise NotFound('No merchant with uuid %s' % uuid)
        return self.merchant(self.merchants[uuid])

    def offers_for_page(self, identifier, type):
        if type == 'STORE' and identifier in self.merchants:
            title, offers = self.merchants[identifier]['title'], self.offers_of(identifier)
        elif type == 'CATEGORY' and identifier in self.categories:
            title = self.categories[identifier]['title']
            offers = [o for o in self.data['offers'] if identifier in o.get('categories', [])]
        else:
            raise NotFound('No %s page %s' % (type, identifier))
        return {'__typename': 'NativeOffersPage', 'title': title, 'totalOfferCount': len(offers),
                'offers': lambda paging=None: self.offers_connection(offers, paging)}

    def geo_targeted(self, uuid, latitude=None, longitude=None, network=None):
        if uuid not in self.merchants:
            raise NotFound('No merchant with uuid %s' % uuid)
        if latitude is None or longitude is None:
            return []
        near = [o for o in self.offers_of(uuid) if o.get('location')]
        near.sort(key=lambda o: math.hypot(o['location']['lat'] - float(latitude),
                                           o['location']['lon'] - float(longitude)))
        return [self.display_offer(o) for o in near]

    def autocomplete(self, platform, prefixTerm, includeCategories=True, includeCpgContent=False):
        prefix = (prefixTerm or '').strip().lower()
        if not prefix:
            raise NotFound('prefixTerm is empty')

        def matches(title):
            return any(word.startswith(prefix) for word in [title.lower()] + title.lower().split())
        sites = [{'__typename': 'Site', 'uuid': m['uuid'], 'rawTitle': m['title']}
                 for m in self.data['merchants'] if matches(m['title'])]
        cats = [{'__typename': 'CategoryItem', 'tag': c['tag'], 'rawTitle': c['title']}
                for c in self.data['categories'] if includeCategories and matches(c['title'])]
        return {'__typename': 'Autocomplete', 'sites': {'__typename': 'Sites', 'items': sites},
                'categories': {'__typename': 'Categories', 'items': cats}}

    def home_page(self, context=None):
        home = self.data['home']

        def content(module):
            if module['kind'] == 'savings':
                items = [self.savings(self.offers[u]) for u in module['offers']]
                return 'NativeAppHomePageSavingsCollection', items
            items = [self.advertiser(self.merchants[u]) for u in module['merchants']]
            return 'NativeAppHomePageAdvertiserCollection', items

        def node(module):
            typename, items = content(module)
            return {'__typename': 'NativeAppHomePageCollection', 'id': module['id'], 'title': module['title'],
                    'subTitle': module.get('subTitle'), 'totalAvailableCount': len(items),
                    'content': {'__typename': typename, 'edges': lambda first=None: [
                        {'__typename': 'Edge', 'node': item} for item in items[:first]]}}

        def collections(paging=None):
            chunk, info = self.page(home['modules'], paging)
            return {'__typename': 'NativeAppHomePageCollectionConnection', 'pageInfo': info,
                    'edges': [{'__typename': 'NativeAppHomePageCollectionEdge', 'node': node(m)} for m in chunk]}
        return {'__typename': 'NativeAppHomePage', 'greeting': home['greeting'],
                'subTitle': home.get('subTitle'), 'collections': collections}

    # the home part's screens: categories, For You, modular (discovery) pages, in-store offers nearby
    def home_screens(self):
        return {'categories': self.category_list, 'nativeForYouPage': self.for_you_page,
                'modularPage': self.modular_page, 'savingsSearch': self.savings_search,
                'nativeInstoreMerchantOffersPage': self.instore_page, 'nativeDalsaVio': self.ad_placements}

    def category_list(self, getNewCategories=False):
        styles = self.home['categoryStyles']
        standard = [dict(styles.get(c['tag'], {}), __typename='StandardCategory', name=c['title'], categoryTag=c['tag'])
                    for c in self.data['categories']]
        others = [dict({'__typename': 'DiscoveryExperienceCategory', 'modularPageId': c['modularPageId']}
                       if 'modularPageId' in c else {'__typename': 'DeeplinkCategory', 'deeplinkUrl': c['deeplinkUrl']},
                       name=c['title'], imageUrl=c.get('imageUrl'), backgroundColor=c.get('backgroundColor', '#E0E0E0'))
                  for c in self.home['discoveryCategories'] if getNewCategories]
        return standard + others

    def ordered_for(self, key, items, id_key):
        """A stable order of the items of their own for each device or user."""
        return sorted(items, key=lambda i: hashlib.sha1((key + i[id_key]).encode()).hexdigest())

    def for_you_page(self, offerUuid=None, udid=None):
        page = self.home['forYou']
        blocks, shown = [], set()
        if offerUuid is not None:
            if offerUuid not in self.offers:
                raise NotFound('No offer with uuid %s' % offerUuid)
            o = self.offers[offerUuid]
            shown.add(o['uuid'])
            blocks.append({'__typename': 'SpotlightSavings', 'spotlightTitle': page['spotlightTitle'],
                           'savings': self.savings(o)})
            more = [x for x in self.offers_of(o['merchant']) if x['uuid'] not in shown]
            if more:
                shown.update(x['uuid'] for x in more)
                blocks.append({'__typename': 'NativeSavingsBlock', 'displayTitle': 'More from %s' % self.merchants[o['merchant']]['title'],
                               'isVertical': True, 'savingsContent': [self.savings(x) for x in more]})
        picks = [o for o in self.ordered_for(udid or '', self.data['offers'], 'uuid') if o['uuid'] not in shown]
        blocks.append({'__typename': 'NativeSavingsBlock', 'displayTitle': page['picksTitle'], 'isVertical': False,
                       'savingsContent': [self.savings(o) for o in picks[:page['size']]]})
        stores = self.ordered_for(udid or '', self.data['merchants'], 'uuid')[:page['size']]
        blocks.append(self.merchant_collection(page['storesTitle'], stores, page.get('storesLink')))
        return {'__typename': 'NativeForYouPage', 'title': page['title'], 'modularBlocks': blocks}

    def merchant_collection(self, title, merchants, link=None):
        return {'__typename': 'MerchantCollection', 'title': title, 'merchants': [self.merchant(m) for m in merchants],
                'viewMoreLink': dict(link, __typename='ViewMoreLink') if link else None}

    def modular_page(self, entryId):
        page = self.home['modularPages'].get(entryId)
        if page is None:
            raise NotFound('No modular page %s' % entryId)

        def block(b):
            if b['kind'] == 'offers':
                return {'__typename': 'OfferCollection', 'displayTitle': b['title'], 'displayViewAll': b.get('viewAll', False),
                        'categoryTag': b.get('categoryTag', ''), 'isVertical': b.get('isVertical', False),
                        'content': [self.display_offer(self.offers[u]) for u in b['offers']]}
            if b['kind'] == 'merchants':
                return self.merchant_collection(b['title'], [self.merchants[u] for u in b['merchants']], b.get('link'))
            editorials = {e['id']: e for e in self.home['editorials']}
            return {'__typename': 'EditorialCollection', 'title': b['title'],
                    'content': [dict(editorials[i], __typename='Editorial') for i in b['editorials']]}
        return {'__typename': 'ModularPage', 'title': page['title'], 'subtitle': page.get('subtitle'),
                'image': page['image'], 'modularBlocks': [block(b) for b in page['blocks']]}

    def display_ad(self, ad):
        o = self.offers[ad['offer']]
        m = self.merchants[o['merchant']]
        return {'__typename': 'DisplayAdModel', 'content': self.display_offer(o), 'adInfo': {
            '__typename': 'AdInfo', 'adUuid': ad['id'], 'lifestyleImage': ad.get('lifestyleImage'),
            'offerType': o['type'], 'headline': ad['headline'], 'logoOverride': None, 'displayLink': m['domain'],
            'thirdPartyClickTrackingUrl': None, 'thirdPartyRenderTrackingUrl': None,
            'merchant': {'__typename': 'AdMerchant', 'title': m['title'], 'logoUrl': m['logoUrl'],
                         'dynamicLogoUrl': m.get('dynamicLogoUrl'), 'bgColor': m.get('bgColor'),
                         'hasLightBgColor': m.get('hasLightBgColor')}}}

    def ad_placements(self, context, placementLocation):
        """The ads booked for a screen (ACCOUNT or SEARCH_AND_CATEGORY)."""
        return [self.display_ad(ad) for ad in self.home['adPlacements'].get(placementLocation, [])]

    def instore_offers(self):
        return [o for o in self.data['offers'] if o.get('channel') == 'INSTORE']

    def savings_search(self, criteria=None, options=None):
        channel = (criteria or {}).get('channel')
        wanted = {'IN_STORE': 'INSTORE'}.get(channel, channel)
        offers = [o for o in self.data['offers'] if channel is None or o.get('channel', 'ONLINE') == wanted]
        chunk, _ = self.page(offers, (options or {}).get('paging'))
        limit = (options or {}).get('limit')
        return {'__typename': 'SavingsConnection',
                'edges': [{'__typename': 'SavingsEdge', 'node': self.savings(o)} for o in chunk[:limit]]}

    def instore_page(self, context, filters=None):
        """The stores with in-store offers within reach of the context's place, nearest first."""
        near = self.home['instore']
        lat, lon = float(context['latitude']), float(context['longitude'])

        def km(loc):  # equirectangular distance, plenty for a city
            x = math.radians(loc['lon'] - lon) * math.cos(math.radians((loc['lat'] + lat) / 2))
            return 6371 * math.hypot(x, math.radians(loc['lat'] - lat))
        stores = []
        for m in self.data['merchants']:
            offers = [o for o in self.instore_offers() if o['merchant'] == m['uuid']]
            where = self.home['stores'].get(m['uuid'])
            if not offers or not where or (filters and where['storeCategory'] not in filters):
                continue
            store = min(where['locations'], key=km)
            if km(store) <= near['radiusKm']:
                stores.append((km(store), m, store, offers))
        stores.sort(key=lambda s: s[0])
        merchants = [{'__typename': 'DisplayMerchantOffersModel',
                      'subtitle': '%d in-store deal%s \u00b7 %.1f km' % (len(offers), '' if len(offers) == 1 else 's', d),
                      'merchant': dict(self.merchant(m), location={'__typename': 'Location', 'latitude': store['lat'],
                                                                   'longitude': store['lon']})}
                     for d, m, store, offers in stores]
        deals = [self.savings(o) for _, _, _, offers in stores for o in offers]
        contents = [{'__typename': 'CollapsibleOfferCollection', 'displayTitle': title, 'isVertical': vertical,
                     'collapsibleOfferContent': items}
                    for title, vertical, items in ((near['storesTitle'], True, merchants), (near['dealsTitle'], False, deals)) if items]
        return {'__typename': 'NativeInstoreMerchantOffersPage', 'title': near['title'], 'contents': contents}

    def recommended(self, id):
        # a stable order of their own for each user
        order = sorted(self.data['merchants'], key=lambda m: hashlib.sha1((id + m['uuid']).encode()).hexdigest())
        return [self.merchant(m) for m in order[:self.data['home'].get('recommendedCount', 4)]]

    def offer_details(self, uuid):
        if uuid not in self.offers:
            raise NotFound('No offer with uuid %s' % uuid)
        o = self.offers[uuid]
        display = self.display_offer(o)
        return {'__typename': 'DisplayOfferModel', 'anchorText': o.get('anchorText'), 'displayTitle': o['title'],
                'exclusionsStr': o.get('exclusions'), 'overrideDisplayLink': None, 'offer': display['offer']}


    # the member's cash-back rewards: activations of rebate offers and bonuses, newest first
    def reward(self, r):
        merchant = self.merchants.get(r.get('merchant') or self.offers.get(r.get('offer'), {}).get('merchant'))
        item = dict(r, __typename='BonusSubmission' if r['kind'] == 'bonus' else 'RewardActivation',
                    merchant={'__typename': 'Merchant', 'title': merchant['title']} if merchant else None)
        if r['kind'] != 'bonus':
            offer = self.offers[r['offer']]
            cash_back = [{'__typename': 'CashBackOffer', 'title': offer['title'], 'rewardAmount': r.get('rewardAmount')}]
            item.update(orderDetails={'__typename': 'OrderDetails', 'timestamp': r.get('orderTimestamp'),
                                      'total': r.get('orderTotal')} if r.get('orderTimestamp') else None,
                        appliedOffers=cash_back if r.get('fulfilled') else [],
                        unfulfilledOffers=[] if r.get('fulfilled') else cash_back)
        return item

    def favorited(self, merchant, account):
        """A store with whether the signed-in member has it among their favorite stores."""
        favorites = account.get('favorites', []) if account else []
        return dict(merchant, userAttributes={'__typename': 'MerchantUserAttributes',
                                              'isFavorited': merchant['id'] in favorites} if account else None)

    def member(self, account):
        """The signed-in member (the account that the request's jwt cookie names): none for a guest."""
        if account is None:
            raise NotFound('No signed-in member: the request carries no valid session')
        items = sorted(self.data.get('rewards', []), key=lambda r: r.get('createdAt') or r.get('payoutTimestamp'),
                       reverse=True)

        def dashboard(first=None, after=None):
            chunk, info = self.page(items, {'first': first, 'after': after})
            return {'__typename': 'RewardsDashboardItemConnection', 'pageInfo': info,
                    'edges': [{'__typename': 'RewardsDashboardItemEdge', 'node': self.reward(r)} for r in chunk]}
        return {'__typename': 'Member', 'rewards': {'__typename': 'Rewards', 'dashboardItems': dashboard,
                                                     **self.reward_amounts(items)},
                'favoriteMerchants': [self.merchant(self.merchants[u]) for u in account.get('favorites', [])
                                      if u in self.merchants]}

    @staticmethod
    def reward_amounts(items):
        """The member's balance (approved, in cents), and what is pending and what was sent (dollars)."""
        def cents(r):
            return round(float(r.get('rewardAmount') or r.get('payoutAmount') or 0) * 100)
        approved = [r for r in items if r['status'] == 'APPROVED']
        pending = sum(cents(r) for r in items if r['status'] == 'PENDING')
        sent = sum(cents(r) for r in approved if r.get('payoutTimestamp'))
        return {'cashBackTotals': {'__typename': 'CashBackTotals', 'pending': '%.2f' % (pending / 100),
                                   'sent': '%.2f' % (sent / 100)},
                'ledger': {'__typename': 'Ledger', 'balance': sum(cents(r) for r in approved)}}


    # mutations: activating an offer's cash back adds an activation, waiting for the store, to the rewards
    def mutations(self, account=None):
        return {'activateCashBackOffer': self.activate_cash_back,
                'nativeFavoriteMerchant': lambda merchantUuid, isFavorited: self.favorite(account, merchantUuid, isFavorited)}

    def favorite(self, account, merchant_uuid, is_favorited):
        """Adds a store to the signed-in member's favorite stores or removes it."""
        if account is None:
            raise NotFound('Favorite stores are a signed-in member\'s')
        self.find_merchant(merchant_uuid)
        favorites = account.setdefault('favorites', [])
        if is_favorited and merchant_uuid not in favorites:
            favorites.append(merchant_uuid)
        elif not is_favorited and merchant_uuid in favorites:
            favorites.remove(merchant_uuid)
        return True

    def activate_cash_back(self, offerUuid, platform=None):
        offer = self.offers.get(offerUuid)
        if offer is None or offer['type'] != 'REBATE':
            return {'__typename': 'FieldErrors', 'fieldErrors': [{
                '__typename': 'FieldError', 'field': 'offerUuid', 'type': 'INVALID',
                'message': 'No cash-back offer %s' % offerUuid}]}
        now = datetime.datetime.now(datetime.timezone.utc).strftime('%Y-%m-%dT%H:%M:%S.000Z')
        self.data.setdefault('rewards', []).append({
            'id': str(uuid.uuid4()), 'kind': 'activation', 'status': 'ACTIVATED', 'offer': offerUuid,
            'createdAt': now, 'rebateType': offer.get('channel', 'ONLINE'), 'fulfilled': False,
            'payoutTimestamp': None, 'expirationTimestamp': None, 'estimatedPayoutDate': None, 'rejectionReason': None})
        return {'__typename': 'MutationResult', 'success': True}


def answer(backend, body, account=None):
    """The GraphQL response for one request body, or raises ValueError for a malformed request."""
    try:
        request = json.loads(body or b'{}')
        document = request['query']
    except (ValueError, KeyError, TypeError):
        raise ValueError('The body is not a GraphQL request')
    try:
        operations, fragments = Parser(document).document()
        name = request.get('operationName')
        if name not in operations:
            raise GraphQLError('Unknown operation %s' % name)
        kind, selections = operations[name]
        if kind not in ('query', 'mutation'):
            raise GraphQLError('%s operations are not served' % kind)
        execution = Execution(fragments, request.get('variables') or {})
        data = execution.execute(selections, backend.root(account) if kind == 'query' else backend.mutations(account), [])
        # The root fields are non-null in the schema: an error on one nulls the whole answer.
        return {'data': None, 'errors': execution.errors} if execution.errors else {'data': data}
    except GraphQLError as e:
        return {'errors': [{'message': str(e)}]}


class Collector:
    """The analytics collector: keeps each event that the app posts, with its schema key and version."""

    def __init__(self):
        self.events, self.lock = [], threading.Lock()

    def receive(self, body):
        """Records one posted batch and returns how many events it held; ValueError if it is malformed."""
        try:
            entries = json.loads(urllib.parse.unquote_plus(body.decode()))
            batch = [{'key': e['k'], 'version': e['v'], 'event': json.loads(e['j'])} for e in entries]
        except (ValueError, KeyError, TypeError, UnicodeDecodeError):
            raise ValueError('The body is not a batch of events')
        with self.lock:
            self.events.extend(batch)
        return len(batch)

    def received(self):
        with self.lock:
            return list(self.events)


class Geofencing:
    """The Radar API's track call: which of the data file's geofences each device is in, and what changed."""

    def __init__(self, geofences):
        self.geofences, self.inside, self.lock = geofences, {}, threading.Lock()

    @staticmethod
    def distance(lat1, lng1, lat2, lng2):
        """Metres between two points on the Earth's surface (haversine)."""
        p1, p2 = math.radians(lat1), math.radians(lat2)
        a = math.sin((p2 - p1) / 2) ** 2 + math.cos(p1) * math.cos(p2) * math.sin(math.radians(lng2 - lng1) / 2) ** 2
        return 2 * 6371000 * math.asin(math.sqrt(a))

    @staticmethod
    def geofence_json(g):
        return {'_id': g['_id'], 'description': g['description'], 'tag': g.get('tag'), 'externalId': g['externalId'],
                'type': 'circle', 'geometryCenter': {'type': 'Point', 'coordinates': g['center']},
                'geometryRadius': g['radius']}

    def track(self, body):
        """The answer to one track request: {meta, events, user}; ValueError if the body has no location."""
        try:
            request = json.loads(body)
            lat, lng = float(request['latitude']), float(request['longitude'])
        except (ValueError, KeyError, TypeError):
            raise ValueError('The body names no location')
        device = str(request.get('installId') or request.get('deviceId') or 'device')
        now = datetime.datetime.now(datetime.timezone.utc).strftime('%Y-%m-%dT%H:%M:%S.000Z')
        point = {'type': 'Point', 'coordinates': [lng, lat]}
        inside = [g for g in self.geofences
                  if self.distance(lat, lng, g['center'][1], g['center'][0]) <= g['radius']]
        with self.lock:
            before = self.inside.get(device, [])
            self.inside[device] = [g['_id'] for g in inside]
        changes = [('user.entered_geofence', g) for g in inside if g['_id'] not in before]
        changes += [('user.exited_geofence', g) for g in self.geofences if g['_id'] in before and g not in inside]
        events = [{'_id': '%s-%d' % (device, i), 'createdAt': now, 'actualCreatedAt': now, 'live': False,
                   'type': kind, 'geofence': self.geofence_json(g), 'location': point, 'confidence': 3,
                   'duration': 0} for i, (kind, g) in enumerate(changes)]
        user = {'_id': device, 'deviceId': request.get('deviceId'), 'userId': request.get('userId'),
                'location': point, 'locationAccuracy': request.get('accuracy', 0),
                'stopped': bool(request.get('stopped')), 'foreground': bool(request.get('foreground')),
                'geofences': [self.geofence_json(g) for g in inside], 'source': 'MANUAL_LOCATION'}
        return {'meta': {'code': 200}, 'events': events, 'user': user}


def make_handler(backend, collector=None):
    collector = collector or Collector()
    geofencing = Geofencing(backend.data.get('geofences', []))

    class Handler(BaseHTTPRequestHandler):
        charon = Charon(backend.data)  # the sign-in server, under /charon/

        def send_json(self, status, payload):
            body = json.dumps(payload).encode()
            self.send_response(status)
            self.send_header('Content-Type', 'application/json')
            self.send_header('Content-Length', str(len(body)))
            self.end_headers()
            self.wfile.write(body)

        def do_POST(self):
            if self.path.startswith('/charon/'):
                return self.charon.serve(self, 'POST', self.rfile.read(int(self.headers.get('Content-Length') or 0)))
            body = self.rfile.read(int(self.headers.get('Content-Length') or 0))
            if self.path.endswith('/__wsm.gif'):
                try:
                    return self.send_json(200, {'received': collector.receive(body)})
                except ValueError as e:
                    return self.send_json(400, {'error': str(e)})
            if self.path.split('?')[0] == '/v1/track':
                try:
                    return self.send_json(200, geofencing.track(body))
                except ValueError as e:
                    return self.send_json(400, {'meta': {'code': 400}, 'error': str(e)})
            if self.path.rstrip('/') == '/api/sendActivation':
                return self.send_activation(body)
            if self.path.rstrip('/') != '/graphql':
                return self.send_json(404, {'error': 'Not found: %s' % self.path})
            try:
                self.send_json(200, answer(backend, body, self.signed_in_account()))
            except ValueError as e:
                self.send_json(400, {'errors': [{'message': str(e)}]})

        def signed_in_account(self):
            """The account that the request's jwt cookie (the sign-in server's session) names, if any."""
            cookies = SimpleCookie(self.headers.get('Cookie') or '')
            return self.charon.holder(cookies['jwt'].value) if 'jwt' in cookies else None

        def send_activation(self, body):
            """Resends the activation mail of an account that is not active yet."""
            try:
                email = json.loads(body)['email']
            except (ValueError, KeyError, TypeError):
                return self.send_json(400, {'error': 'The body names no email'})
            account = backend.accounts.get(str(email).lower())
            if account is None:
                return self.send_json(404, {'error': 'No account for %s' % email})
            if account.get('active'):
                return self.send_json(409, {'error': 'The account is already active'})
            self.send_response(204)
            self.end_headers()

        def do_GET(self):
            if self.path.startswith('/charon/'):
                return self.charon.serve(self, 'GET')
            if self.path.rstrip('/') == '/overlord/events':
                return self.send_json(200, collector.received())
            url = urlparse(self.path)
            click = re.fullmatch(r'/security/clickable/click/button/([^/]+)', url.path)
            if click:
                offer = backend.offers.get(click.group(1))
                if offer is None:
                    return self.send_json(404, {'error': 'No offer %s' % click.group(1)})
                params = {k: v[0] for k, v in parse_qs(url.query).items()}
                return self.send_json(200, {'offerUuid': offer['uuid'], 'outclickUrl': backend.outclick(offer),
                                            'params': params})
            self.send_json(405 if url.path.rstrip('/') == '/graphql' else 404, {'error': 'POST a GraphQL request'})

        def log_message(self, fmt, *args):
            sys.stderr.write('backend: %s\n' % (fmt % args))
    return Handler


def main():
    here = os.path.dirname(os.path.abspath(__file__))
    parser = argparse.ArgumentParser(description=__doc__.split('\n')[0])
    parser.add_argument('--host', default='127.0.0.1')
    parser.add_argument('--port', type=int, default=8642)
    parser.add_argument('--data', default=os.path.join(here, 'data.json'))
    args = parser.parse_args()
    with open(args.data) as f:
        backend = Backend(json.load(f))
    server = ThreadingHTTPServer((args.host, args.port), make_handler(backend))
    print('listening on http://%s:%d/graphql' % (args.host, server.server_address[1]), flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == '__main__':
    main()
