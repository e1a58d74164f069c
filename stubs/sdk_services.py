"""Stand-in answers for the SDK's services (SERVICES.md section 2) but the account (Customers_*)
and notification (NotifyApps_*) calls, which server.py answers. Read-only rows come from
sdk_data.json; posts are kept in memory. Paged reads take rowAmount and a 0-based pageIndex from
the path; the "ByCustomer" reads keep the rows of the body's CustomerId. Payment is always unpaid."""
import copy, json, os, re, struct, zlib
from datetime import date, datetime

D = json.load(open(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'sdk_data.json'), encoding='utf-8'))
TOPICS = copy.deepcopy(D['topics'])
MESSAGES = copy.deepcopy(D['messages'])
POSTS = {}  # op name -> bodies posted (notify registers, customer apps, app logs, likes)
OK = {'status': 1, 'resultmsg': 'Thành công'}
UNPAID = 'Giao dịch bị từ chối: chưa thanh toán'


def day(s):
    """A date from dd-MM-yyyy, yyyy-MM-dd (any of - / .), ddMMyyyy or yyyyMMdd; None if none."""
    s = (s or '').strip().split(' ')[0]
    p = re.split(r'[-/.]', s)
    if len(p) == 3:
        y, m, d = p if len(p[0]) == 4 else p[::-1]
    elif len(s) == 8 and s.isdigit():
        ymd = int(s[:4]) >= 1900 and 1 <= int(s[4:6]) <= 12
        y, m, d = (s[:4], s[4:6], s[6:]) if ymd else (s[4:], s[2:4], s[:2])
    else:
        return None
    return date(int(y), int(m), int(d))


def within(s, lo, hi):
    d = day(s)
    return (lo is None or d >= lo) and (hi is None or d <= hi)


def page(rows, n, p):
    n, p = int(n), int(p)
    return rows[p * n:(p + 1) * n]


def cid(b):
    return int((b or {}).get('CustomerId') or 0)


def now():
    return datetime.now().strftime('%d-%m-%Y %H:%M')


def store(name):
    def h(s, i, b):
        POSTS.setdefault(name, []).append(b)
        return OK
    return h


def png(rgb, w=8, h=8):
    chunk = lambda t, d: struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    raw = b''.join(b'\x00' + bytes(rgb) * w for _ in range(h))
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 2, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b''))


# --- app utility ---
def functions(s, i, b):
    last, _, _, app, plat = s[i + 1].split(',')[:5]
    lo = day(last)
    return {'FuncJsonList': [f for f in D['app_functions'] if f['ApplicationId'] == int(app)
                             and f['PlatformId'] == int(plat) and within(f['LastUpdate'], lo, None)]}


# --- forum: lottery ---
def top_loto(s, i, b):
    d = day(s[i - 3])
    rows = sorted((r for r in D['choice_lotos'] if day(r['PlayDate']) == d), key=lambda r: -r['WinTotal'])
    return {'listCustomerChoiceLotos': page(rows, s[i - 2], s[i - 1])}


def loto_points(s, i, b):
    lo, hi, tot = day(s[i - 4]), day(s[i - 3]), {}
    for r in D['loto_points']:
        if within(r['PointDate'], lo, hi):
            a = tot.setdefault(r['CustomerId'], dict(r, PointTotal=0))
            a['PointTotal'] += r['PointTotal']
            a.pop('PointDate', None)
    rows = sorted(tot.values(), key=lambda r: -r['PointTotal'])
    out = {'PrizeDesc': D['loto_prize'], 'listCustomerLotoPoints': page(rows, s[i - 2], s[i - 1])}
    mine = [r for r in rows if r['CustomerId'] == cid(b)]
    if mine:
        out['mCustomerLotoPoint'] = mine[0]
    return out


def lotos(pred):
    def h(s, i, b):
        rows = [r for r in D['customer_lotos'] if pred(r, s, i, b)]
        rows.sort(key=lambda r: (day(r['PlayDate']), r['CustomerLotoId']), reverse=True)
        return {'listCustomerLotosJson': page(rows, s[i - 2], s[i - 1])}
    return h


# --- forum: messages and topics ---
def msgs(pred):
    def h(s, i, b):
        x = int(s[i - 3])
        rows = sorted((m for m in MESSAGES if pred(m, x)), key=lambda m: -m['MessageId'])
        return {'listMessagesJson': page(rows, s[i - 2], s[i - 1])}
    return h


def find(rows, k, v):
    return next((r for r in rows if r[k] == v), None)


def message_post(s, i, b):
    m = dict(b, MessageId=max(x['MessageId'] for x in MESSAGES) + 1)
    m['Created'] = m.get('Created') or now()
    MESSAGES.append(m)
    parent, topic = find(MESSAGES, 'MessageId', m['ParentId']), find(TOPICS, 'TopicId', m['TopicId'])
    if parent:
        parent['ReplyCounter'] += 1
    if topic:
        topic['ReplyCounter'] += 1
        topic['LastDate'] = m['Created']
    return OK


def like_post(s, i, b):
    m = find(MESSAGES, 'MessageId', b['MessageId'])
    if not m:
        return {'status': 0, 'resultmsg': 'Không tìm thấy bài viết'}
    m['LikeCounter'] += 1
    POSTS.setdefault('MessageLikesPost', []).append(b)
    return OK


def topic_post(s, i, b):
    t = dict(b[0] if isinstance(b, list) else b, TopicId=max(x['TopicId'] for x in TOPICS) + 1)
    t['Created'] = t.get('Created') or now()
    t['LastDate'] = t.get('LastDate') or t['Created']
    TOPICS.append(t)
    return OK


def notify_messages(s, i, b):
    rows = sorted((r for r in D['notify_messages'] if r['CustomerId'] == cid(b)), key=lambda r: -r['NotifyMessageId'])
    return {'listNotifyMessagesJson': page(rows, s[i - 2], s[i - 1])}


# --- payment ---
def charge_logs(s, i, b):
    rows = sorted((r for r in D['charge_logs'] if r['CustomerId'] == cid(b)), key=lambda r: -r['CustomerAppChargeLogId'])
    return {'mCusAppChargLogJsonList': page(rows, s[i - 2], s[i - 1])}


# --- utility content ---
CAN = 'Canh Tân Nhâm Quý Giáp Ất Bính Đinh Mậu Kỷ'.split()
CHI = 'Thân Dậu Tuất Hợi Tý Sửu Dần Mão Thìn Tỵ Ngọ Mùi'.split()


def van_trinh(s, i, b):
    y = day(s[i - 1]).year
    return dict(D['van_trinh'][y % len(D['van_trinh'])], TuoiAmLich=CAN[y % 10] + ' ' + CHI[y % 12])


def ngu_hanh(s, i, b):
    y = day(s[i - 1]).year
    return {'MsgContents': D['ngu_hanh'][['Kim', 'Thủy', 'Mộc', 'Hỏa', 'Thổ'][y % 10 // 2]]}


HANDLERS = {
    # UtilService
    'Ads_GetInfoPost': lambda s, i, b: D['ads'][0],
    'Ads_GetByAdType': lambda s, i, b: find(D['ads'], 'AdTypeId', int(s[i - 1])) or {},
    'AppPlatformFunctions_GetList': functions,
    'AppPlatformConfigs_GetUsingPost': lambda s, i, b: D['platform_config'],
    'ApplicationChargeTypes_GetListByCustomerUsingPost': lambda s, i, b: {'listAppChargeType': D['charge_types']},
    'CustomerApps_Post': store('CustomerApps_Post'),
    'NotifyRegistersPost': store('NotifyRegistersPost'),
    'ApplicationLogsPost': store('ApplicationLogsPost'),
    # ForumService
    'CustomerChoiceLotos_GetTopLoto': top_loto,
    'CustomerLotoPoints_GetPaging': loto_points,
    'CustomerLotoPoints_GetListPaging': loto_points,
    'CustomerLotos_GetByCustomerPaging': lotos(lambda r, s, i, b: r['CustomerId'] == cid(b)),
    'CustomerLotos_GetListByTimePaging': lotos(lambda r, s, i, b: within(r['PlayDate'], day(s[i - 4]), day(s[i - 3]))),
    'CustomerLotos_GetListByPlayDate': lotos(lambda r, s, i, b: day(r['PlayDate']) == day(s[i - 3])),
    'Messages_Get': lambda s, i, b: find(MESSAGES, 'MessageId', int(s[i - 1])) or {},
    'Messages_GetListByTopic': msgs(lambda m, x: m['TopicId'] == x),
    'Messages_GetByTopicPaging': msgs(lambda m, x: m['TopicId'] == x and m['ParentId'] == 0),
    'Messages_GetByParentPaging': msgs(lambda m, x: m['ParentId'] == x),
    'Messages_GetReplyByCustomerLoto': msgs(lambda m, x: m['CustomerLotoId'] == x and m['ParentId'] != 0),
    'MessagesPost': message_post,
    'MessageLikesPost': like_post,
    'NotifyMessages_GetByCustomerPaging': notify_messages,
    'Topics_GetByForum': lambda s, i, b: {'mTopicsJsonList': sorted((t for t in TOPICS if t['ForumId'] == int(s[i - 1])), key=lambda t: -t['TopicId'])},
    'TopicsPost': topic_post,
    # payment (a billing service: always unpaid)
    'CardCharging': lambda s, i, b: {'CardChargingResult': {'status': -1, 'message': UNPAID}},
    'CardIssuers_GetList': lambda s, i, b: {'CardIssuers_GetListResult': D['card_issuers']},
    'CustomerAppChargeLogs_GetByCustomerPost': charge_logs,
    'CustomerApps_ChargingPost': lambda s, i, b: {'status': -1, 'resultmsg': UNPAID},
    'PaymentPromotionTimes_GetByPaymentType': lambda s, i, b: find(D['promotion_times'], 'PaymentTypeId', int(s[i - 1])) or {},
    # UtilityService
    'GetGoldAndRateInfoByDate': lambda s, i, b: {'mRateMessagesList': [r for r in D['rate_messages'] if day(r['CrDateTime']) == day(s[i - 1])]},
    'Dreams_GetList': lambda s, i, b: {'mDreamsList': D['dreams']},
    'GetBoiVanTrinhInfo': van_trinh,
    'GetNguHanhInfo': ngu_hanh,
    'Articles_GetByCate': lambda s, i, b: [a for a in D['articles'] if a['CatId'] == s[i + 1]],
    'Articles_GetById': lambda s, i, b: [a for a in D['articles'] if a['ArticleId'] == s[i + 1]],
    'Articles_Image': lambda s, i, b: png(D['image_colors'][s[i + 1]]),
}
