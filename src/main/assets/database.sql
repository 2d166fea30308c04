CREATE TABLE Lesson (Id INTEGER PRIMARY KEY AUTOINCREMENT, lesson_number INTEGER, score INTEGER, learn_at TEXT);
CREATE TABLE Question (Id INTEGER PRIMARY KEY AUTOINCREMENT, test_number INTEGER, question TEXT, answer_one TEXT, answer_two TEXT, answer_three TEXT, answer_four TEXT, correct_answer TEXT);
CREATE TABLE Translate (Id INTEGER PRIMARY KEY AUTOINCREMENT, lang TEXT, text_en TEXT, text_translate TEXT);
INSERT INTO Lesson (lesson_number, score, learn_at) VALUES
(1, 0, 'Learn at: the office'),
(2, 0, 'Learn at: business travel'),
(3, 0, 'Learn at: shopping and finance');
INSERT INTO Question (test_number, question, answer_one, answer_two, answer_three, answer_four, correct_answer) VALUES
(1, 'Please ____ the sales report to Ms. Lee by Friday.', 'submits', 'submitting', 'submission', 'submit', 'submit'),
(1, 'The staff meeting has been ____ until next Monday.', 'postpone', 'postponed', 'postponing', 'postpones', 'postponed'),
(1, 'All visitors must sign in at the ____ desk.', 'received', 'reception', 'receive', 'receptive', 'reception'),
(1, 'Mr. Park is ____ for training the new employees.', 'responsibly', 'respond', 'responsible', 'response', 'responsible'),
(1, 'The printer on the third floor is out of ____.', 'ordering', 'ordered', 'orderly', 'order', 'order'),
(1, 'Employees may work from home ____ their manager agrees.', 'provided', 'despite', 'during', 'unless', 'provided'),
(1, 'Ms. Garcia was ____ to regional director last year.', 'promotes', 'promoted', 'promoting', 'promotion', 'promoted'),
(1, 'Please keep the ____ documents in a locked drawer.', 'confide', 'confidently', 'confidential', 'confidence', 'confidential'),
(1, 'The company plans to ____ twenty new engineers this year.', 'hiring', 'hired', 'hires', 'hire', 'hire'),
(1, 'The deadline for the project is ____ approaching.', 'rapidly', 'rapid', 'rapidity', 'more rapid', 'rapidly'),
(2, 'Passengers should arrive at the airport two hours ____ departure.', 'until', 'before', 'since', 'among', 'before'),
(2, 'Your hotel ____ has been confirmed for three nights.', 'reserved', 'reserving', 'reservation', 'reserve', 'reservation'),
(2, 'The flight to Tokyo was ____ because of heavy snow.', 'cancel', 'canceling', 'cancels', 'canceled', 'canceled'),
(2, 'Travel expenses will be ____ within two weeks.', 'reimbursed', 'reimburse', 'reimbursing', 'reimbursement', 'reimbursed'),
(2, 'Please show your boarding ____ at the gate.', 'passage', 'pass', 'passing', 'passed', 'pass'),
(2, 'The conference ____ includes a visit to the factory.', 'iterate', 'item', 'itinerary', 'itinerant', 'itinerary'),
(2, 'Mr. Chen will ____ the client at the train station.', 'meets', 'meeting', 'met', 'meet', 'meet'),
(2, 'The shuttle bus runs ____ between the hotel and the airport.', 'frequently', 'frequent', 'frequency', 'frequents', 'frequently'),
(2, 'Guests must check ____ of their rooms by 11 a.m.', 'up', 'out', 'off', 'over', 'out'),
(2, 'The tour guide gave a ____ explanation of the old city.', 'detailing', 'details', 'detailed', 'detail', 'detailed'),
(3, 'The store offers a full ____ on all unused items.', 'refunded', 'refundable', 'refunding', 'refund', 'refund'),
(3, 'Customers can pay in ____ or by credit card.', 'cash', 'cost', 'cashier', 'check out', 'cash'),
(3, 'The new model is more ____ than last year''s.', 'affordably', 'affordable', 'afford', 'affording', 'affordable'),
(3, 'Please keep your ____ as proof of purchase.', 'recipe', 'reception', 'receipt', 'receive', 'receipt'),
(3, 'The bank charges a small ____ for international transfers.', 'fare', 'fine', 'fund', 'fee', 'fee'),
(3, 'Sales have increased ____ since the store was renovated.', 'significantly', 'significant', 'significance', 'signify', 'significantly'),
(3, 'The warranty ____ all repairs for two years.', 'coverage', 'covers', 'cover', 'covering', 'covers'),
(3, 'Our annual ____ shows a profit for the third year in a row.', 'budgetary', 'budgeting', 'budget', 'budgeted', 'budget'),
(3, 'Items on ____ cannot be exchanged.', 'sell', 'sold', 'seller', 'sale', 'sale'),
(3, 'Please ____ the invoice before the end of the month.', 'pay', 'paid', 'payment', 'payable', 'pay');
