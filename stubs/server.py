#!/usr/bin/env python3
"""Stand-in for the web services the game talks to, for tests and local runs only.

It stands for the game service (BatChuService.svc: sessions, question blocks, syncs, ranking,
house ads), the account service (AccountService.svc: Customers_*) and the notification calls of
the utility service (NotifyApps_*); sdk_services.py adds the SDK's other services.
Start: python3 stubs/server.py PORT  -> listens on 127.0.0.1:PORT and is reached as an HTTP
proxy, so the request line holds the full URL; any host is answered. State lives in memory
while it runs; the question bank, ads and notifications come from data.json next to this file.
"""
import json, os, re, sys, threading, datetime, itertools
from http.server import ThreadingHTTPServer, BaseHTTPRequestHandler
from urllib.parse import urlsplit, unquote
from sdk_services import HANDLERS as SDK_HANDLERS

DATA = json.load(open(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'data.json'), encoding='utf-8'))
RULES = {int(k): v for k, v in DATA['ScoreIncrementRules'].items()}
LOCK = threading.Lock()
CUSTOMERS, SESSIONS = {}, {}          # id -> customer dict / id -> session dict
NEXT_CID, NEXT_SID = itertools.count(1), itertools.count(1)
C_KEYS = ['CustomerId', 'CustomerName', 'CustomerPass', 'FullName', 'NickName', 'Mail', 'Mobile', 'Balance',
          'GenderId', 'ProvinceId', 'DateOfBirth', 'CustomerScore', 'Identifier', 'IMEI', 'MSISDN',
          'AppPlatformId', 'ApplicationId', 'BusinessPartnerId', 'PlatformId']
C_NUMS = {'CustomerId', 'Balance', 'GenderId', 'ProvinceId', 'CustomerScore', 'AppPlatformId', 'ApplicationId',
          'BusinessPartnerId', 'PlatformId'}


def R(status, msg):
    return {'status': status, 'resultmsg': msg}


def num(v):
    try:
        return int(v)
    except (TypeError, ValueError):
        return 0


def today():
    return datetime.date.today().isoformat()


def day_of(text):
    """yyyy-MM-dd of a 'yyyy-MM-dd HH:mm:ss' time sent by the app, today when it is not one."""
    text = str(text or '')
    return text[:10] if re.match(r'\d{4}-\d\d-\d\d', text) else today()


def req(body):
    """The JsonRequest of a body: the hand-built mJsonRequest, else the body itself (bare JR)."""
    body = body if isinstance(body, dict) else {}
    return body.get('mJsonRequest') if isinstance(body.get('mJsonRequest'), dict) else body


# ---------- AccountService ----------

def set_customer(c, body, skip):
    for k in C_KEYS:
        if k in body and k not in skip:
            c[k] = num(body[k]) if k in C_NUMS else str(body[k] if body[k] is not None else '')
    dob = re.match(r'(\d\d)-(\d\d)-(\d{4})$', c['DateOfBirth'])
    if dob:
        c['DateOfBirth'] = '/'.join(dob.groups())


def find_customer(body):
    cid, ident = num(body.get('CustomerId')), str(body.get('Identifier') or '')
    if cid in CUSTOMERS:
        return CUSTOMERS[cid]
    return next((c for c in CUSTOMERS.values() if ident and c['Identifier'] == ident), None) if cid <= 0 else None


def customers_initial(segs, i, body):
    body = body if isinstance(body, dict) else {}
    ident = str(body.get('Identifier') or '')
    c = next((c for c in CUSTOMERS.values() if ident and c['Identifier'] == ident), None)
    if c:
        return R(c['CustomerId'], 'Tai khoan da ton tai')
    c = {k: 0 if k in C_NUMS else '' for k in C_KEYS}
    set_customer(c, body, {'CustomerId', 'Balance', 'CustomerScore'})
    c['CustomerId'] = next(NEXT_CID)
    CUSTOMERS[c['CustomerId']] = c
    return R(c['CustomerId'], 'Khoi tao tai khoan thanh cong')


def customers_getinfo(segs, i, body):
    c = find_customer(req(body))
    return dict(c) if c else {'CustomerId': 0}


def customers_updateprofile(segs, i, body):
    body = body if isinstance(body, dict) else {}
    c = CUSTOMERS.get(num(body.get('CustomerId')))
    if not c:
        return R(0, 'Tai khoan khong ton tai')
    set_customer(c, body, {'CustomerId', 'Identifier', 'Balance', 'CustomerScore'})
    return R(1, 'Cap nhat thong tin thanh cong')


def customers_updatenickname(segs, i, body):
    body = body if isinstance(body, dict) else {}
    c, nick = CUSTOMERS.get(num(body.get('CustomerId'))), str(body.get('NickName') or '').strip()
    if not c:
        return R(0, 'Tai khoan khong ton tai')
    if not nick:
        return R(0, 'Biet danh khong duoc de trong')
    if any(o is not c and o['NickName'].lower() == nick.lower() for o in CUSTOMERS.values()):
        return R(0, 'Biet danh da co nguoi dung')
    c['NickName'] = nick
    return R(1, 'Cap nhat biet danh thanh cong')


# ---------- BatChuService: sessions ----------

def answered_in(s, dfrom='0000-00-00', dto='9999-99-99'):
    return [a for a in s['answered'].values() if dfrom <= a['day'] <= dto]


def totals(s, dfrom='0000-00-00', dto='9999-99-99'):
    qs = answered_in(s, dfrom, dto)
    score = sum(a['QuestionScore'] for a in qs) + sum(
        RULES.get(rule, 0) for (rule, t) in s['increments'] if dfrom <= day_of(t) <= dto)
    return len(qs), score


def session_view(s, dfrom='0000-00-00', dto='9999-99-99'):
    count, score = totals(s, dfrom, dto)
    return {'SessionId': s['SessionId'], 'CustomerId': s['CustomerId'], 'TotalScore': score,
            'TotalQuestionAnswered': count, 'GameStatusId': s['GameStatusId'], 'NickName': s['NickName']}


def get_session_info(segs, i, body):
    r = req(body)
    c = find_customer(r)
    cid, ident = (c['CustomerId'] if c else num(r.get('CustomerId'))), str(r.get('Identifier') or '')
    s = next((s for s in SESSIONS.values() if (s['CustomerId'] == cid if cid > 0 else
                                               (s['CustomerId'] == 0 and ident and s['Identifier'] == ident))), None)
    if not s:
        s = {'SessionId': next(NEXT_SID), 'CustomerId': max(cid, 0), 'Identifier': ident, 'NickName': '',
             'GameStatusId': 1, 'given': [], 'answered': {}, 'increments': set(), 'logs': set()}
        SESSIONS[s['SessionId']] = s
    return session_view(s)


def store_answers(s, items):
    for q in items if isinstance(items, list) else []:
        if isinstance(q, dict) and num(q.get('QuestionId')) > 0 and num(q.get('SesQStatusId')) == 4:
            s['answered'][num(q['QuestionId'])] = {'QuestionScore': num(q.get('QuestionScore')),
                                                   'day': day_of(q.get('AnswerTime')), 'item': q}


def session_of(body):
    return SESSIONS.get(num(req(body).get('SessionId')))


def hand_out(body, count, key):
    s = session_of(body)
    if not s:
        return {key: [{'QuestionId': -1, 'SesQStatusId': 0, 'QuestionName': 'Phien choi khong ton tai'}]}
    store_answers(s, body.get('l_SessionQuestions'))
    had = set(s['given']) | set(s['answered'])
    out = []
    for q in DATA['Questions']:
        if len(out) >= count:
            break
        if q['QuestionId'] not in had:
            s['given'].append(q['QuestionId'])
            out.append(dict(q, SesQStatusId=2, CurQuestionOrder=len(s['given']), PhotoPath=''))
    if not out:
        out = [{'QuestionId': 0, 'SesQStatusId': 0,
                'QuestionName': 'Ban da tra loi het cau hoi. Hay quay lai sau de choi cau hoi moi nhe!'}]
    return {key: out}


def get_new_block(segs, i, body):
    return hand_out(body, DATA['BlockSize'], 'getNewBlockForCustomerResult')


def get_next_question(segs, i, body):
    return hand_out(body, 1, 'getNextQuestionForCustomerResult')


def sync_result(key, body, store):
    s = session_of(body)
    if not s:
        return {key: R(0, 'Phien choi khong ton tai')}
    store(s)
    return {key: R(1, 'Dong bo thanh cong')}


def sync_questions(segs, i, body):
    return sync_result('syncSessionQuestionsResult', body, lambda s: store_answers(s, body.get('l_SessionQuestions')))


def sync_logs(segs, i, body):
    def store(s):
        for g in body.get('l_SessionQuestionLogsView') or []:
            s['logs'].add((num(g.get('QuestionId')), num(g.get('ScoreTypeId')), str(g.get('CrDateTime'))))
    return sync_result('syncSessionQuestionLogsResult', body, store)


def sync_increments(segs, i, body):
    def store(s):
        for g in body.get('l_SessionScoreIncrementsView') or []:
            target = SESSIONS.get(num(g.get('SessionId'))) or s
            target['increments'].add((num(g.get('ScoreIncrementRuleId')), str(g.get('TimeRequest'))))
    return sync_result('syncSessionScoreIncrementsResult', body, store)


def update_session_nickname(segs, i, body):
    body = body if isinstance(body, dict) else {}
    view = body.get('mSessionsView') if isinstance(body.get('mSessionsView'), dict) else {}
    s = SESSIONS.get(num(view.get('SessionId'))) or session_of(body)
    nick = str(view.get('NickName') or '').strip()
    if not s:
        res = R(0, 'Phien choi khong ton tai')
    elif not nick:
        res = R(0, 'Biet danh khong duoc de trong')
    elif any(o is not s and o['NickName'].lower() == nick.lower() for o in SESSIONS.values()):
        res = R(0, 'Biet danh %s da co nguoi dung, hay chon biet danh khac' % nick)
    else:
        s['NickName'] = nick
        res = R(1, 'Cap nhat biet danh thanh cong')
    return {'updateSessionNickNameResult': res}


def ranking(segs, i, body):
    p = (segs[i + 1] if len(segs) > i + 1 else '').split(',') + [''] * 6
    sid, page, sort = num(p[1]), max(num(p[4]), 1), num(p[5])
    dfrom = p[2] if re.match(r'\d{4}-\d\d-\d\d$', p[2]) else '1990-01-01'
    dto = p[3] if re.match(r'\d{4}-\d\d-\d\d$', p[3]) else today()
    rows = [session_view(s, dfrom, dto) for s in SESSIONS.values()]
    main, other = ('TotalScore', 'TotalQuestionAnswered') if sort == 1 else ('TotalQuestionAnswered', 'TotalScore')
    rows.sort(key=lambda r: (-r[main], -r[other], r['SessionId']))
    for r in rows:
        r['NickName'] = r['NickName'] or str(r['SessionId'])
    out = rows[(page - 1) * 20:page * 20]
    if page == 1:
        place = next((k + 1 for k, r in enumerate(rows) if r['SessionId'] == sid), 0)
        me = SESSIONS.get(sid)
        out.insert(0, {'SessionId': sid if me else 0, 'CustomerId': me['CustomerId'] if me else 0,
                       'TotalQuestionAnswered': place, 'TotalScore': len(rows), 'GameStatusId': 1,
                       'NickName': me['NickName'] if me else ''})
    return {'getSessionRankingPagingResult': out}


def get_advs(segs, i, body):
    return {'getAdvsResult': [a for a in DATA['Advs'] if a['StatusId'] == 1]}


# ---------- UtilService: notifications ----------

def notify_paging(segs, i, body):
    rows, page = max(num(segs[i - 2]), 1) if i >= 2 else 10, max(num(segs[i - 1]), 0) if i >= 1 else 0
    when = lambda t: t[6:10] + t[3:5] + t[:2] + t[10:]        # dd/MM/yyyy HH:mm, newest first
    notes = sorted(DATA['Notifications'], key=lambda n: when(n['NotifyTime']), reverse=True)
    return {'mNotifyAppsJsonList': notes[page * rows:(page + 1) * rows]}


def notify_get(segs, i, body):
    nid = num((segs[i + 1] if len(segs) > i + 1 else '').split(',')[0])
    return next((dict(n) for n in DATA['Notifications'] if n['NotifyAppId'] == nid), {'NotifyAppId': 0})


HANDLERS = dict(SDK_HANDLERS)
HANDLERS.update({
    'Customers_Initial': customers_initial, 'Customers_GetInfo': customers_getinfo,
    'Customers_UpdateProfile': customers_updateprofile, 'Customers_UpdateNickName': customers_updatenickname,
    'getSessionInfo': get_session_info, 'getNewBlockForCustomer': get_new_block,
    'getNextQuestionForCustomer': get_next_question, 'syncSessionQuestions': sync_questions,
    'syncSessionQuestionLogs': sync_logs, 'syncSessionScoreIncrements': sync_increments,
    'updateSessionNickName': update_session_nickname, 'getSessionRankingPaging': ranking, 'getAdvs': get_advs,
    'NotifyApps_GetByCustomerPagingUsingPost': notify_paging, 'NotifyApps_Get': notify_get,
})


class Handler(BaseHTTPRequestHandler):
    def handle_any(self):
        segs = [unquote(s) for s in urlsplit(self.path).path.split('/')]
        i = next((k for k, s in enumerate(segs) if s in HANDLERS), None)
        if self.headers.get('Transfer-Encoding', '').lower() == 'chunked':
            raw = b''
            while True:
                size = int(self.rfile.readline().split(b';')[0].strip() or b'0', 16)
                if not size:
                    self.rfile.readline()
                    break
                raw += self.rfile.read(size)
                self.rfile.readline()
        else:
            raw = self.rfile.read(int(self.headers.get('Content-Length') or 0))
        try:
            body = json.loads(raw.decode('utf-8')) if raw.strip() else None
        except ValueError:
            body = None
        if i is None:
            return self.reply(404, b'not found', 'text/plain; charset=utf-8')
        with LOCK:
            out = HANDLERS[segs[i]](segs, i, body)
        if isinstance(out, bytes):
            self.reply(200, out, 'image/png')
        elif isinstance(out, str):
            self.reply(200, out.encode('utf-8'), 'text/plain; charset=utf-8')
        else:
            self.reply(200, json.dumps(out, ensure_ascii=False).encode('utf-8'), 'application/json; charset=utf-8')

    def reply(self, code, data, ctype):
        self.send_response(code)
        self.send_header('Content-Type', ctype)
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    do_GET = do_POST = do_PUT = handle_any

    def log_message(self, fmt, *args):
        sys.stderr.write('stub %s\n' % (fmt % args)[:160])


if __name__ == '__main__':
    ThreadingHTTPServer(('127.0.0.1', int(sys.argv[1])), Handler).serve_forever()
